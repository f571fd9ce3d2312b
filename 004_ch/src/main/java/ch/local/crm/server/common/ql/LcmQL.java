/*
 * Static helpers that build Oracle-specific SQL fragments as plain strings, for use inside Scout
 * QL statements. Arguments are appended verbatim, except in decode, which passes each part through
 * the QL wrapping utility. Callers must therefore pass valid SQL expressions, bind references or
 * quoted literals. The date helpers build on the sysdate constant. The code hierarchy helper feeds
 * a union select into connectBy.
 */
package ch.local.crm.server.common.ql;

import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;

import java.util.LinkedList;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.impl.ExpressionBuilderUtility;

public class LcmQL {

  /**
   * Oracle's current date and time; daysBack and daysFuture build on it.
   */
  public static final CharSequence SYSDATE = "sysdate";

  /**
   * Each part is wrapped by ExpressionBuilderUtility and joined with a comma and space, so three
   * parts give DECODE (w1, w2, w3), where each w is a wrapped part.
   */
  public static CharSequence decode(CharSequence... parts) {
    StringBuilder sb = new StringBuilder();
    sb.append("DECODE (");
    LinkedList<CharSequence> list = new LinkedList<CharSequence>();
    for (CharSequence item : parts) {
      list.add(ExpressionBuilderUtility.wrap(item));
    }
    ExpressionBuilderUtility.concatenate(sb, ", ", list);
    sb.append(")");
    return sb.toString();
  }

  /**
   * The delimiter goes inside single quotes unescaped, so it must not contain a quote;
   * listagg("name", "name", ";") gives LISTAGG(name, ';') WITHIN GROUP (ORDER BY name).
   */
  public static CharSequence listagg(CharSequence expression, CharSequence orderByClause, CharSequence delimiter) {
    return new StringBuilder()
        .append("LISTAGG(")
        .append(expression)
        .append(", '")
        .append(delimiter)
        .append("')")
        .append(" WITHIN GROUP (ORDER BY ")
        .append(orderByClause)
        .append(")")
        .toString();
  }

  /**
   * Implements the concat-method from ansi-SQL using Oracle functionality. Ansi-SQL allows to use the method 'concat()' with more than two parameters. Oracle
   * Doesn't...
   * 
   * @param parts
   *          the expressions to concatenate
   * @return the nested CONCAT expression, or null if no parts are given
   */
  public static CharSequence concat(String... parts) {
    // Folds from the left: concat("a", "b", "c") gives CONCAT(CONCAT(a,b),c). A single part is
    // returned unchanged, and a null or empty array yields null.
    if (parts != null && parts.length > 0) {
      String result = parts[0];
      for (int i = 1; i < parts.length; i++) {
        result = concatTwo(result, parts[i]);
      }
      return result;
    }
    else {
      return null;
    }
  }

  private static String concatTwo(String arg1, String arg2) {
    return new StringBuilder("CONCAT(").append(arg1).append(",").append(arg2).append(")").toString();
  }

  public static CharSequence generateNVL(String arg1, String arg2) {
    return new StringBuilder("NVL (")
        .append(arg1).append(",").append(arg2)
        .append(")")
        .toString();
  }

  public static CharSequence jaroWinklerSimilarity(CharSequence sourceStr, CharSequence targetStr) {
    return new StringBuilder()
        .append("UTL_MATCH.JARO_WINKLER_SIMILARITY(")
        .append(sourceStr)
        .append(", ").append(targetStr).append(")")
        .toString();
  }

  /**
   * @param value
   *          value excluding vat
   * @param cVatP
   *          vat percentage
   * @return Value with vat
   */
  public static CharSequence calcVat(CharSequence value, CharSequence cVatP) {
    // With value 100 and percentage 8 this gives ROUND( (100 * (8 +  100) / 100 ), 2), which
    // evaluates to 108, rounded to two decimals.
    return new StringBuilder("ROUND( (")
        .append(value)
        .append(" * (").append(cVatP).append(" +  100) / 100 ), 2)  ")
        .toString();
  }

  /**
   * daysBack(7) gives TRUNC(sysdate - 7), the start of the day seven days ago; daysFuture mirrors
   * it with a plus.
   */
  public static CharSequence daysBack(int days) {
    return new StringBuilder("TRUNC(")
        .append(SYSDATE).append(" - ")
        .append(days).append(")")
        .toString();
  }

  public static CharSequence daysFuture(int days) {
    return new StringBuilder("TRUNC(")
        .append(SYSDATE)
        .append(" + ").append(days)
        .append(")")
        .toString();
  }

  public static CharSequence seqNextVal(CharSequence name) {
    // seqNextVal("s") gives s.nextval, the next value of the named database sequence.
    return name + ".nextval";
  }

  public static CharSequence nextAddressNo() {
    // Returns only the call text of the database function get_next_address_no.
    return "get_next_address_no()";
  }

  /**
   * @param condition
   *          for start with
   */
  public static CharSequence connectBy(QL.ISelectStatementAfterWhere selectStmt, CharSequence columnPrior, CharSequence columnConnectBy, QL.ICondition condition) {
    // Wraps the statement in parentheses with surrounding spaces so it can be used as a subquery;
    // the hierarchy clauses follow the statement's where clause.
    return new StringBuilder(" (")
        .append(selectStmt)
        .append(" CONNECT BY PRIOR ")
        .append(columnPrior)
        .append(" = ")
        .append(columnConnectBy)
        .append(" START WITH ")
        .append(condition)
        .append(") ")
        .toString();
  }

  /**
   * Callers choose the table aliases, which must not clash with aliases in the enclosing
   * statement.
   */
  public static CharSequence getListOfParentCodesIncludingNullKey(String bsiDualAlias, String bsiUcAlias, CharSequence rootUid) {
    // @formatter:off
    BsiDual_aliased l_dual = new BsiDual_aliased(bsiDualAlias);
    BsiUc_aliased l_uc = new BsiUc_aliased(bsiUcAlias);

    // The null key is selected from the dual table and unioned with every non-null code key. The
    // hierarchy clauses then apply to the code select: starting at rootUid, PRIOR parentUid = key
    // climbs from each code to its parent.
    return connectBy(
        QL.select(QL.NULL_KEY)
            .from(l_dual.TABLE)
          .unionAllSelect(l_uc.key)
            .from(l_uc.TABLE)
            .where(QL.ne(l_uc.key, QL.NULL_KEY)),
        l_uc.parentUid, l_uc.key,
        QL.eq(l_uc.key, rootUid));
    // @formatter:on
  }

  public static CharSequence rownum() {
    // Oracle pseudo-column numbering result rows.
    return "rownum";
  }

  /**
   * LPAD(string,length,padding)
   */
  public static CharSequence lpad(CharSequence subject, CharSequence length, CharSequence padding) {
    // Padding must be a quoted literal or an expression; lpad("no", "5", "'0'") gives LPAD(no, 5,
    // '0').
    return new StringBuilder()
        .append("LPAD(")
        .append(subject).append(", ").append(length).append(", ").append(padding)
        .append(")").toString();

  }
}
