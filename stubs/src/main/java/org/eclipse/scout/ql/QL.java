// Stand-in for the framework's QL: builds SQL-92 query text over entity and property names (run by JPA.createSQL92Query).
package org.eclipse.scout.ql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every builder renders plain text: conditions and expressions are CharSequences, statements render
 * the whole chain (with UNION/EXCEPT parts) from toString(). Arguments may be texts or numbers; null
 * conditions are skipped.
 */
public final class QL {

  public static final String TRUE = "1";
  public static final String FALSE = "0";
  /**
   * A key that is not set: written as 0, which the NOT NULL key columns hold for it (an instance of its own, which
   * {@link #eq} and {@link #ne} tell from other texts).
   */
  public static final String NULL_KEY = new String("0");
  public static final String NULL_STRING = "NULL";
  public static final String NULL_LONG = "NULL";
  public static final String NULL_DATE = "NULL";
  public static final String SYSDATE = "CURRENT_TIMESTAMP";

  private QL() {
  }

  public interface ICondition extends IExpression<Object> {
  }

  public interface ISelectElement extends IExpression<Object> {

    /**
     * The name of the item in the select list, null if it has none.
     */
    String getAlias();
  }

  /**
   * A statement under construction; every step returns the same statement.
   */
  public interface ISelectStatement extends IContribution<IExpression<?>>, IExpression<Object> {

    Statement from(Object... tables);

    Statement join(CharSequence table, CharSequence... on);

    Statement join(JoinType type, Object table, CharSequence... on);

    @Override
    Statement join(JoinType type, Object table, CharSequence on);

    Statement leftOuterJoin(Object table, CharSequence... on);

    /**
     * Adds a table (or a named sub-select) to the FROM list without join condition.
     */
    Statement crossJoin(Object table);

    @Override
    Statement joinImplicit(Object path, String alias, CharSequence... on);

    @Override
    Statement leftOuterJoinImplicit(Object path, String alias, CharSequence... on);

    @Override
    Statement select(Object expression, String alias, AggregationType aggregation, Object groupKey);

    @Override
    Statement addContribution(IContribution<?> other);

    Statement fullOuterJoin(Object table, CharSequence... on);

    @Override
    Statement where(CharSequence... conditions);

    Statement groupBy(Object... items);

    Statement having(CharSequence... conditions);

    Statement orderBy(Object... items);

    Statement set(Object column, Object value);

    Statement columns(Object... columns);

    Statement select(Object... items);

    Statement values(Object... values);

    Statement unionSelect(Object... items);

    Statement unionAllSelect(Object... items);

    Statement unionSelectDistinct(Object... items);

    Statement exceptSelect(Object... items);

    Statement toContribution();
  }

  public interface ISelectStatementAfterSelect extends ISelectStatement {
  }

  public interface ISelectStatementAfterFrom extends ISelectStatement {
  }

  public interface ISelectStatementAfterWhere extends ISelectStatement {
  }

  public interface ISelectStatementAfterGroupBy extends ISelectStatement {
  }

  public interface IUpdateStatementAfterWhere extends ISelectStatement {
  }

  abstract static class Text implements CharSequence {
    @Override
    public int length() {
      return toString().length();
    }

    @Override
    public char charAt(int index) {
      return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
      return toString().subSequence(start, end);
    }
  }

  static final class Expr extends Text implements ICondition, ISelectElement {
    private final String m_text;

    Expr(String text) {
      m_text = text;
    }

    @Override
    public String getAlias() {
      return null;
    }

    @Override
    public String toString() {
      return m_text;
    }
  }

  /**
   * SELECT, UPDATE, DELETE, INSERT statements, EXISTS sub-selects and free contributions.
   */
  public static final class Statement extends Text implements ISelectStatementAfterSelect, ISelectStatementAfterFrom, ISelectStatementAfterWhere,
      ISelectStatementAfterGroupBy, IUpdateStatementAfterWhere, ICondition, ISelectElement {
    private final String m_kind;
    private final List<CharSequence> m_select = new ArrayList<CharSequence>();
    private final List<CharSequence> m_from = new ArrayList<CharSequence>();
    private final List<CharSequence> m_where = new ArrayList<CharSequence>();
    private final List<CharSequence> m_groupBy = new ArrayList<CharSequence>();
    private final List<CharSequence> m_having = new ArrayList<CharSequence>();
    private final List<CharSequence> m_orderBy = new ArrayList<CharSequence>();
    private final List<CharSequence> m_set = new ArrayList<CharSequence>();
    private final List<CharSequence> m_columns = new ArrayList<CharSequence>();
    private final List<CharSequence> m_values = new ArrayList<CharSequence>();
    private Statement m_insertSelect;
    /** the INSERT whose row select this statement is (it renders as that INSERT) */
    private Statement m_insertOf;
    private boolean m_distinct;
    /** constants (numbers, texts, binds, NULL) and aggregates are not grouped by */
    private static final java.util.regex.Pattern GROUP_SKIP = java.util.regex.Pattern.compile(
        "^\\s*(-?\\d+(\\.\\d+)?|'([^']|'')*'|:[\\w.]+|NULL)\\s*$|\\b(COUNT|SUM|MIN|MAX|AVG|LISTAGG|XMLAGG)\\s*\\(", java.util.regex.Pattern.CASE_INSENSITIVE);
    /** the statements of a UNION/EXCEPT chain with the operator before each ([0] has none) */
    private List<Object[]> m_chain;

    Statement(String kind) {
      m_kind = kind;
      m_chain = new ArrayList<Object[]>();
      m_chain.add(new Object[]{null, this});
    }

    @Override
    public Statement from(Object... tables) {
      for (Object t : tables) {
        m_from.add((m_from.isEmpty() ? "" : ", ") + text(t));
      }
      return this;
    }

    @Override
    public Statement join(CharSequence table, CharSequence... on) {
      return join(JoinType.JOIN, table, on);
    }

    @Override
    public Statement join(JoinType type, Object table, CharSequence on) {
      return join(type, table, new CharSequence[]{on});
    }

    @Override
    public Statement join(JoinType type, Object table, CharSequence... on) {
      String cond = conditions(" AND ", on);
      m_from.add((m_from.isEmpty() && type == JoinType.FROM ? "" : type.getSql()) + text(table) + (cond.isEmpty() || type == JoinType.FROM ? "" : " ON " + cond));
      if (type == JoinType.FROM && !cond.isEmpty()) {
        m_where.add(cond);
      }
      return this;
    }

    /**
     * Joins the entity an association property leads to (e.g. a.joinCity) under the alias; the
     * SQL-92 translation turns the path into the table and its join condition.
     */
    @Override
    public Statement crossJoin(Object table) {
      return join(JoinType.FROM, table);
    }

    @Override
    public Statement joinImplicit(Object path, String alias, CharSequence... on) {
      return join(JoinType.JOIN, text(path) + " AS " + alias, on);
    }

    @Override
    public Statement leftOuterJoinImplicit(Object path, String alias, CharSequence... on) {
      return join(JoinType.LEFT_OUTER_JOIN, text(path) + " AS " + alias, on);
    }

    @Override
    public Statement leftOuterJoin(Object table, CharSequence... on) {
      return join(JoinType.LEFT_OUTER_JOIN, table, on);
    }

    @Override
    public Statement fullOuterJoin(Object table, CharSequence... on) {
      return join(JoinType.FULL_OUTER_JOIN, table, on);
    }

    @Override
    public Statement where(CharSequence... conditions) {
      addAll(m_where, conditions);
      return this;
    }

    @Override
    public Statement groupBy(Object... items) {
      addAll(m_groupBy, items);
      return this;
    }

    @Override
    public Statement having(CharSequence... conditions) {
      addAll(m_having, conditions);
      return this;
    }

    @Override
    public Statement orderBy(Object... items) {
      addAll(m_orderBy, items);
      return this;
    }

    @Override
    public Statement set(Object column, Object value) {
      if ("INSERT".equals(m_kind)) {
        // INSERT INTO ... SET: the pairs become the column list and the VALUES
        m_columns.add(text(column));
        m_values.add(text(value));
        return this;
      }
      m_set.add(text(column) + " = " + text(value));
      return this;
    }

    @Override
    public Statement columns(Object... columns) {
      addAll(m_columns, columns);
      return this;
    }

    /**
     * In a contribution or SELECT: adds select items; after INSERT INTO: the select that gives the
     * rows (a statement) or its items.
     */
    @Override
    public Statement select(Object... items) {
      if ("INSERT".equals(m_kind)) {
        if (items.length == 1 && items[0] instanceof Statement) {
          m_insertSelect = (Statement) items[0];
          return this;
        }
        m_insertSelect = new Statement("SELECT");
        m_insertSelect.m_insertOf = this;
        addAll(m_insertSelect.m_select, items);
        return m_insertSelect;
      }
      List<CharSequence> l = new ArrayList<CharSequence>();
      addAll(l, items);
      addSelect(l);
      return this;
    }

    /**
     * A named item replaces the item selected before under the same name: a name stands for one
     * column of the result (its column in a table page).
     */
    private void addSelect(List<CharSequence> items) {
      for (CharSequence c : items) {
        String a = c instanceof ISelectElement ? ((ISelectElement) c).getAlias() : null;
        int i = m_select.size() - 1;
        while (i >= 0 && (a == null || !(m_select.get(i) instanceof ISelectElement) || !a.equalsIgnoreCase(((ISelectElement) m_select.get(i)).getAlias()))) {
          i--;
        }
        if (i >= 0) {
          m_select.set(i, c);
        }
        else {
          m_select.add(c);
        }
      }
    }

    /**
     * Adds a select item named alias; aggregation tells whether it is an aggregate (then the
     * other items are grouped) or a plain value. groupKey is the attribute a row is identified by.
     */
    @Override
    public Statement select(Object expression, String alias, AggregationType aggregation, Object groupKey) {
      addSelect(java.util.Collections.<CharSequence> singletonList(new SelectElement(text(expression), alias, aggregation)));
      return this;
    }

    @Override
    public Statement select(Object expression, String alias, AggregationType aggregation) {
      return select(expression, alias, aggregation, null);
    }

    /**
     * Marks the select DISTINCT.
     */
    @Override
    public Statement distinct() {
      m_distinct = true;
      return this;
    }

    public Statement selectDistinct(Object... items) {
      m_distinct = true;
      return select(items);
    }

    /**
     * Adds the select items, tables/joins, conditions and groupings of another contribution.
     */
    /** the statement a UNION step adds its part to (only for kinds UNION and UNION ALL) */
    private Statement m_unionOwner;

    @Override
    public Statement union() {
      Statement step = new Statement("UNION");
      step.m_unionOwner = this;
      return step;
    }

    @Override
    public Statement unionDistinct() {
      return union();
    }

    @Override
    public Statement unionAll() {
      Statement step = new Statement("UNION ALL");
      step.m_unionOwner = this;
      return step;
    }

    /**
     * After union()/unionAll(): appends the part as the next select of the union; otherwise adds
     * the part's select items, joins and conditions (see addContribution).
     */
    @Override
    public Statement add(IContribution<?> part) {
      if (m_unionOwner != null) {
        Statement p = part instanceof Statement ? (Statement) part : contribution().where(part);
        m_unionOwner.m_chain.add(new Object[]{m_kind, p});
        return m_unionOwner;
      }
      return addContribution(part);
    }

    @Override
    public Statement addContribution(IContribution<?> other) {
      if (other == null || other == this) {
        return this;
      }
      if (!(other instanceof Statement)) {
        m_where.add(other.toString());
        return this;
      }
      Statement o = (Statement) other;
      addSelect(o.m_select);
      m_distinct |= o.m_distinct;
      for (CharSequence f : o.m_from) {
        String t = f.toString();
        boolean prefixed = t.startsWith(" ") || t.startsWith(",");
        if (m_from.isEmpty()) {
          m_from.add(t.startsWith(", ") ? t.substring(2) : t);
        }
        else {
          m_from.add(prefixed ? t : ", " + t);
        }
      }
      m_where.addAll(o.m_where);
      m_groupBy.addAll(o.m_groupBy);
      m_having.addAll(o.m_having);
      m_orderBy.addAll(o.m_orderBy);
      return this;
    }

    @Override
    public Statement values(Object... values) {
      addAll(m_values, values);
      return this;
    }

    private Statement chain(String op, boolean distinct, Object... items) {
      Statement s = new Statement("SELECT");
      s.m_distinct = distinct;
      addAll(s.m_select, items);
      s.m_chain = m_chain;
      m_chain.add(new Object[]{op, s});
      return s;
    }

    @Override
    public Statement unionSelect(Object... items) {
      return chain("UNION", false, items);
    }

    @Override
    public Statement unionAllSelect(Object... items) {
      return chain("UNION ALL", false, items);
    }

    @Override
    public Statement unionSelectDistinct(Object... items) {
      return chain("UNION", true, items);
    }

    @Override
    public Statement exceptSelect(Object... items) {
      return chain("EXCEPT", false, items);
    }

    @Override
    public Statement toContribution() {
      return this;
    }

    @Override
    public List<CharSequence> getWhereParts() {
      return m_where;
    }

    @Override
    public String getAlias() {
      return null;
    }

    /**
     * The select items (a copy; change them with clearSelectParts and select).
     */
    @Override
    public List<ISelectElement> getSelectParts() {
      List<ISelectElement> l = new ArrayList<ISelectElement>();
      for (CharSequence c : m_select) {
        l.add(c instanceof ISelectElement ? (ISelectElement) c : new SelectElement(c, null, AggregationType.NOT_AGGREGATED));
      }
      return l;
    }

    @Override
    public Statement clearWhereParts() {
      m_where.clear();
      return this;
    }

    @Override
    public Statement clearSelectParts() {
      m_select.clear();
      return this;
    }

    @Override
    public List<CharSequence> getFromParts() {
      return m_from;
    }

    private String render() {
      StringBuilder sb = new StringBuilder();
      String where = conditions(" AND ", m_where.toArray(new CharSequence[0]));
      switch (m_kind) {
        case "UPDATE":
          sb.append("UPDATE ").append(concat(m_from, "")).append(" SET ").append(concat(m_set, ", "));
          break;
        case "DELETE":
          sb.append("DELETE FROM ").append(concat(m_from, ""));
          break;
        case "INSERT":
          sb.append("INSERT INTO ").append(concat(m_from, "")).append(m_columns.isEmpty() ? "" : " (" + concat(m_columns, ", ") + ")");
          sb.append(m_insertSelect != null ? " " + m_insertSelect.renderChain() : " VALUES (" + concat(m_values, ", ") + ")");
          return sb.toString();
        case "EXISTS":
        case "NOT EXISTS":
          sb.append("SELECT 1 FROM ").append(concat(m_from, ""));
          break;
        case "CONTRIBUTION":
          if (m_select.isEmpty() && m_from.isEmpty()) {
            return where;
          }
          // fall through: rendered like a select
        default:
          sb.append("SELECT ").append(m_distinct ? "DISTINCT " : "").append(concat(m_select, ", "));
          if (!m_from.isEmpty()) {
            sb.append(" FROM ").append(concat(m_from, ""));
          }
      }
      if (!where.isEmpty()) {
        sb.append(" WHERE ").append(where);
      }
      if (!m_groupBy.isEmpty()) {
        sb.append(" GROUP BY ").append(concat(m_groupBy, ", "));
      }
      else if (aggregated() && !groupItems().isEmpty()) {
        sb.append(" GROUP BY ").append(concat(groupItems(), ", "));
      }
      if (!m_having.isEmpty()) {
        sb.append(" HAVING ").append(conditions(" AND ", m_having.toArray(new CharSequence[0])));
      }
      if (!m_orderBy.isEmpty()) {
        sb.append(" ORDER BY ").append(concat(m_orderBy, ", "));
      }
      if (m_kind.endsWith("EXISTS")) {
        return m_kind + " (" + sb + ")";
      }
      return sb.toString();
    }

    /**
     * Whether an item was selected as AGGREGATED (then the other items are grouped).
     */
    private boolean aggregated() {
      for (CharSequence c : m_select) {
        if (c instanceof SelectElement && ((SelectElement) c).getAggregationType() == AggregationType.AGGREGATED) {
          return true;
        }
      }
      return false;
    }

    /**
     * Of a statement with aggregates: the items it is grouped by, the plain items (those selected as
     * NOT_AGGREGATED, and the other select items that are neither aggregates nor constants).
     */
    private List<CharSequence> groupItems() {
      List<CharSequence> g = new ArrayList<CharSequence>();
      for (CharSequence c : m_select) {
        if (c instanceof SelectElement) {
          // an item selected as NOT_AGGREGATED is grouped by as it is
          String e = ((SelectElement) c).getExpression();
          if (((SelectElement) c).getAggregationType() == AggregationType.NOT_AGGREGATED && !g.contains(e)) {
            g.add(e);
          }
          continue;
        }
        String e = c.toString().replaceFirst("(?i)\\s+AS\\s+[A-Za-z_][A-Za-z0-9_]*$", "");
        if (!GROUP_SKIP.matcher(e).find() && !g.contains(e)) {
          g.add(e);
        }
      }
      return g;
    }

    @Override
    public String toString() {
      return m_insertOf != null ? m_insertOf.render() : renderChain();
    }

    private String renderChain() {
      if (m_chain.size() == 1) {
        return render();
      }
      StringBuilder sb = new StringBuilder();
      for (Object[] part : m_chain) {
        Statement s = (Statement) part[1];
        // an empty select (QL.emptySelect()) only starts a chain: the first part that selects goes without its operator
        if (s.m_select.isEmpty() && s.m_from.isEmpty()) {
          continue;
        }
        if (part[0] != null && sb.length() > 0) {
          sb.append(' ').append(part[0]).append(' ');
        }
        sb.append(s.render());
      }
      return sb.toString();
    }
  }

  /**
   * CASE [expr] WHEN ... THEN ... [ELSE ...] END
   */
  public static final class CaseWhen extends Text implements ICondition, ISelectElement {
    private final String m_expr;
    private final List<String> m_parts = new ArrayList<String>();
    private String m_else;

    CaseWhen(String expr) {
      m_expr = expr;
    }

    @Override
    public String getAlias() {
      return null;
    }

    public CaseWhen when(Object when, Object then) {
      m_parts.add(" WHEN " + text(when) + " THEN " + text(then));
      return this;
    }

    public CaseWhen otherwise(Object value) {
      m_else = text(value);
      return this;
    }

    @Override
    public String toString() {
      return "CASE" + (m_expr != null ? " " + m_expr : "") + concat(m_parts, "") + (m_else != null ? " ELSE " + m_else : "") + " END";
    }
  }

  static String text(Object o) {
    if (o == null) {
      return "NULL";
    }
    if (o instanceof Statement && "SELECT".equals(((Statement) o).m_kind)) {
      return "(" + o + ")";
    }
    if (o instanceof Boolean) {
      return ((Boolean) o) ? TRUE : FALSE;
    }
    return o.toString();
  }

  static void addAll(List<CharSequence> list, Object... items) {
    if (items != null) {
      for (Object o : items) {
        if (o != null) {
          list.add(o instanceof CharSequence && !(o instanceof Statement) ? (CharSequence) o : text(o));
        }
      }
    }
  }

  static String concat(List<? extends CharSequence> parts, String sep) {
    StringBuilder sb = new StringBuilder();
    for (CharSequence p : parts) {
      sb.append(sb.length() > 0 ? sep : "").append(p);
    }
    return sb.toString();
  }

  /**
   * The non-null conditions joined with the operator, each in parentheses when there are several.
   */
  static String conditions(String op, CharSequence... conds) {
    List<String> l = new ArrayList<String>();
    for (CharSequence c : conds) {
      if (c != null && c.length() > 0) {
        l.add(c.toString());
      }
    }
    if (l.size() == 1) {
      return l.get(0);
    }
    StringBuilder sb = new StringBuilder();
    for (String c : l) {
      sb.append(sb.length() > 0 ? op : "").append('(').append(c).append(')');
    }
    return sb.toString();
  }

  private static Expr expr(String s) {
    return new Expr(s);
  }

  private static Expr fn(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name).append('(');
    for (int i = 0; i < args.length; i++) {
      sb.append(i > 0 ? ", " : "").append(text(args[i]));
    }
    return expr(sb.append(')').toString());
  }

  private static ICondition cmp(Object a, String op, Object b) {
    return expr(text(a) + " " + op + " " + text(b));
  }

  // statements

  public static Statement select(Object... items) {
    return new Statement("SELECT").select(items);
  }

  public static Statement selectDistinct(Object... items) {
    Statement s = select(items);
    s.m_distinct = true;
    return s;
  }

  public static Statement emptySelect() {
    return new Statement("SELECT");
  }

  public static Statement contribution() {
    return new Statement("CONTRIBUTION");
  }

  public static Statement update(Object table) {
    return new Statement("UPDATE").from(table);
  }

  public static Statement deleteFrom(Object table) {
    return new Statement("DELETE").from(table);
  }

  public static Statement insertInto(Object table) {
    return new Statement("INSERT").from(table);
  }

  public static Statement existsInTable(Object table) {
    return new Statement("EXISTS").from(table);
  }

  public static Statement notExistsInTable(Object table) {
    return new Statement("NOT EXISTS").from(table);
  }

  // conditions

  /**
   * Compared with {@link #NULL_KEY} (a key that is not set): NULL or 0.
   */
  public static ICondition eq(Object a, Object b) {
    return b == NULL_KEY ? expr("(" + text(a) + " IS NULL OR " + text(a) + " = 0)") : cmp(a, "=", b);
  }

  /**
   * Compared with {@link #NULL_KEY} (a key that is not set): neither NULL nor 0.
   */
  public static ICondition ne(Object a, Object b) {
    return b == NULL_KEY ? expr(text(a) + " <> 0") : cmp(a, "<>", b);
  }

  public static ICondition lt(Object a, Object b) {
    return cmp(a, "<", b);
  }

  public static ICondition le(Object a, Object b) {
    return cmp(a, "<=", b);
  }

  public static ICondition gt(Object a, Object b) {
    return cmp(a, ">", b);
  }

  public static ICondition ge(Object a, Object b) {
    return cmp(a, ">=", b);
  }

  public static ICondition like(Object a, Object pattern) {
    return cmp(a, "LIKE", pattern);
  }

  public static ICondition ilike(Object a, Object pattern) {
    return expr("UPPER(" + text(a) + ") LIKE UPPER(" + text(pattern) + ")");
  }

  public static ICondition between(Object a, Object low, Object high) {
    return expr(text(a) + " BETWEEN " + text(low) + " AND " + text(high));
  }

  /**
   * a IN (values); a single statement or bind (list) value is put in the parentheses as it is.
   */
  public static ICondition in(Object a, Object... values) {
    List<CharSequence> l = new ArrayList<CharSequence>();
    addAll(l, values);
    return expr(text(a) + " IN (" + concat(l, ", ") + ")");
  }

  public static ICondition isNull(Object a) {
    return expr(text(a) + " IS NULL");
  }

  public static ICondition isNotNull(Object a) {
    return expr(text(a) + " IS NOT NULL");
  }

  public static ICondition and(CharSequence... conds) {
    String s = conditions(" AND ", conds);
    return expr(s.isEmpty() ? "1 = 1" : "(" + s + ")");
  }

  public static ICondition or(CharSequence... conds) {
    String s = conditions(" OR ", conds);
    return expr(s.isEmpty() ? "1 = 0" : "(" + s + ")");
  }

  public static ICondition not(CharSequence cond) {
    return expr("NOT (" + cond + ")");
  }

  public static ICondition exists(CharSequence select) {
    return expr("EXISTS (" + select + ")");
  }

  public static ICondition notExists(CharSequence select) {
    return expr("NOT EXISTS (" + select + ")");
  }

  public static ICondition condition(CharSequence text) {
    return expr(text.toString());
  }

  /**
   * Oracle Text CONTAINS: here the position of the text in the column (0 if absent), case-insensitive.
   */
  public static String contains(Object column, Object text) {
    return expr("LOCATE(UPPER(" + text(text) + "), UPPER(" + text(column) + "))").toString();
  }

  // expressions

  public static ISelectElement col(Object expression) {
    return expr(text(expression));
  }

  public static ISelectElement col(Object expression, String alias, AggregationType aggregation) {
    return new SelectElement(expression, alias, aggregation);
  }

  /**
   * Like col(expression, alias, aggregation); the group keys (the columns the expression is made of)
   * need no grouping of their own, as a plain item is grouped by its whole expression.
   */
  public static ISelectElement col(Object expression, String alias, AggregationType aggregation, Object... groupKeys) {
    return col(expression, alias, aggregation);
  }

  public static ISelectElement col(Object expression, String alias) {
    return as(expression, alias);
  }

  public static ISelectElement as(Object expression, String alias) {
    return new SelectElement(expression, alias, AggregationType.NOT_AGGREGATED);
  }

  public static String desc(Object a) {
    return expr(text(a) + " DESC").toString();
  }

  public static String coalesce(Object... args) {
    return fn("COALESCE", args).toString();
  }

  public static String max(Object a) {
    return fn("MAX", a).toString();
  }

  public static String min(Object a) {
    return fn("MIN", a).toString();
  }

  public static String sum(Object a) {
    return fn("SUM", a).toString();
  }

  public static String count(Object a) {
    return fn("COUNT", a).toString();
  }

  public static String countDistinct(Object a) {
    return expr("COUNT(DISTINCT " + text(a) + ")").toString();
  }

  public static String upper(Object a) {
    return fn("UPPER", a).toString();
  }

  public static String lower(Object a) {
    return fn("LOWER", a).toString();
  }

  public static String trim(Object a) {
    return fn("TRIM", a).toString();
  }

  /**
   * RTRIM(expression, trimChars): the expression without the trailing characters.
   */
  public static String rtrim(Object trimChars, Object expression) {
    return fn("RTRIM", expression, trimChars).toString();
  }

  public static String rtrim(Object a) {
    return fn("RTRIM", a).toString();
  }

  public static String length(Object a) {
    return fn("LENGTH", a).toString();
  }

  public static String substring(Object a, Object start, Object len) {
    return fn("SUBSTR", a, start, len).toString();
  }

  public static String locate(Object search, Object in) {
    return fn("LOCATE", search, in).toString();
  }

  public static CaseWhen caseWhen() {
    return new CaseWhen(null);
  }

  public static CaseWhen caseWhen(Object expression) {
    return new CaseWhen(text(expression));
  }

  /**
   * expression if test is neither null nor empty, else the empty string.
   */
  public static String unlessEmptyString(Object test, Object expression) {
    return expr("CASE WHEN " + text(test) + " IS NULL OR " + text(test) + " = '' THEN '' ELSE " + text(expression) + " END").toString();
  }

  /**
   * The current date with its time of day, as Oracle's current date has it.
   */
  public static String currentDate() {
    return expr("LOCALTIMESTAMP").toString();
  }

  public static String currentTimestamp() {
    return expr("CURRENT_TIMESTAMP").toString();
  }

  public static String dateTruncDay(Object a) {
    return fn("TRUNC", a).toString();
  }

  public static String addDays(Object date, Object days) {
    return expr("DATEADD(DAY, " + text(days) + ", " + text(date) + ")").toString();
  }

  public static String addMonths(Object date, Object months) {
    return expr("DATEADD(MONTH, " + text(months) + ", " + text(date) + ")").toString();
  }

  public static String dateLeast(Object a, Object b) {
    return fn("LEAST", a, b).toString();
  }

  /**
   * to - from in days (with fractions).
   */
  public static String timestampdiff(Object from, Object to) {
    return expr("(DATEDIFF(MILLISECOND, " + text(from) + ", " + text(to) + ") / 86400000.0)").toString();
  }

  public static String month(Object a) {
    return expr("EXTRACT(MONTH FROM " + text(a) + ")").toString();
  }

  public static String day(Object a) {
    return expr("EXTRACT(DAY FROM " + text(a) + ")").toString();
  }

  public static String plusDec(Object a, Object b) {
    return expr("(" + text(a) + " + " + text(b) + ")").toString();
  }

  public static String minusDec(Object a, Object b) {
    return expr("(" + text(a) + " - " + text(b) + ")").toString();
  }

  public static String minusInt(Object a, Object b) {
    return minusDec(a, b).toString();
  }

  public static String multiplyDec(Object a, Object b) {
    return expr("(" + text(a) + " * " + text(b) + ")").toString();
  }

  public static String divideDec(Object a, Object b) {
    return expr("(" + text(a) + " / " + text(b) + ")").toString();
  }

  public static String cast(Object a) {
    return expr(text(a)).toString();
  }

  /**
   * One value: the array (of the class named) of the elements' values (function NEW_OBJECT_ARRAY).
   */
  public static String newObjectArray(String elementClassName, Object... elements) {
    List<CharSequence> l = new ArrayList<CharSequence>();
    for (Object e : elements) {
      l.add(text(e));
    }
    return expr("NEW_OBJECT_ARRAY('" + elementClassName + "', ARRAY[" + concat(l, ", ") + "])").toString();
  }

  /**
   * CAST(a AS typeName); a key type, named by its class's simple name (e.g. "PersonKey"), is cast to
   * the number the key is made of.
   */
  public static String cast(Object a, String typeName) {
    return expr("CAST(" + text(a) + " AS " + (typeName.endsWith("Key") ? "BIGINT" : typeName) + ")").toString();
  }

  public static String castString(Object a) {
    return expr("CAST(" + text(a) + " AS VARCHAR)").toString();
  }

  public static String castInt(Object a) {
    return expr("CAST(" + text(a) + " AS INTEGER)").toString();
  }

  public static String castUid(Object a) {
    return expr("CAST(" + text(a) + " AS BIGINT)").toString();
  }

  /**
   * Like castUid(a); the code type id names the code type of the uids (the number is the same).
   */
  public static String castUid(Object a, long codeTypeId) {
    return castUid(a);
  }

  public static String castLong(Object a) {
    return expr("CAST(" + text(a) + " AS BIGINT)").toString();
  }

  public static String castDouble(Object a) {
    return expr("CAST(" + text(a) + " AS DOUBLE)").toString();
  }

  public static String castBoolean(Object a) {
    return expr("CAST(" + text(a) + " AS INTEGER)").toString();
  }

  static List<Object> list(Object... o) {
    return Arrays.asList(o);
  }
}
