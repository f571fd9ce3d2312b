// Stand-in for the Oracle database's own syntax where H2 lacks it: the SQL service rewrites outer joins marked (+), "= ANY (list)" and hierarchical queries (START WITH ... CONNECT BY) before it runs a statement, and so do the SQL-92 queries.
package org.eclipse.scout.rt.server.services.common.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Works on one query block at a time (the SELECT between its parentheses and set operators that holds the Oracle
 * syntax), found on a copy of the statement whose literals are blanked out.
 */
public final class OracleSyntax {
  /** Oracle's outer join marks, hierarchical queries and "= ANY (", the syntax rewritten here */
  private static final Pattern ORACLE_ONLY = Pattern.compile("(?i)\\(\\s*\\+\\s*\\)|\\bCONNECT\\s+BY\\b|=\\s*ANY\\s*\\(");
  private static final Pattern OUTER_MARK = Pattern.compile("\\(\\s*\\+\\s*\\)");
  private static final Pattern OUTER_COLUMN = Pattern.compile("(\\w+)\\s*\\.\\s*\\w+\\s*\\(\\s*\\+\\s*\\)");
  /** "x = ANY (a, b)" over a list (not a subquery) is "x IN (a, b)" */
  private static final Pattern EQUALS_ANY = Pattern.compile("(?i)(?<![<>!])=\\s*ANY\\s*\\((?!\\s*SELECT\\b)");
  private static final Pattern CONNECT_BY = Pattern.compile("(?i)\\bCONNECT\\s+BY\\b");
  private static final Pattern SET_OPERATOR = Pattern.compile("(?i)\\b(UNION(\\s+ALL)?|MINUS|INTERSECT|EXCEPT)\\b");
  private static final Pattern CLAUSE = Pattern.compile("(?i)\\b(SELECT|FROM|WHERE|START\\s+WITH|CONNECT\\s+BY|GROUP\\s+BY|ORDER\\s+BY)\\b");
  private static final Pattern ONE_TABLE = Pattern.compile("(?i)^\\s*(\\w+)(?:\\s+(?:AS\\s+)?(\\w+))?\\s*$");
  private static final Pattern QUALIFIED = Pattern.compile("\\b([A-Za-z_]\\w*)\\s*\\.\\s*[A-Za-z_]");
  private static final Pattern CONNECT_BY_ROOT = Pattern.compile("(?i)\\bCONNECT_BY_ROOT\\s+(?:\\w+\\s*\\.\\s*)?(\\w+)");
  private static final Pattern BIND = Pattern.compile("(?<![:\\w]):[A-Za-z_]|\\?");
  private static final Pattern PRIOR = Pattern.compile("(?i)\\bPRIOR\\s+(?:\\w+\\s*\\.\\s*)?(\\w+)");

  /**
   * Numbers the recursive queries: the database keeps one by its name for the session.
   */
  private static final AtomicLong s_cte = new AtomicLong();

  private OracleSyntax() {
  }

  /**
   * Whether the statement holds any of the syntax rewritten here.
   */
  public static boolean applies(String s) {
    return ORACLE_ONLY.matcher(s).find();
  }

  /**
   * The statement as H2 takes it (the statement itself if it has none of that syntax).
   */
  public static String translate(Connection con, String s) throws SQLException {
    if (!applies(s)) {
      return s;
    }
    // Only a list after "= ANY (" becomes IN. Oracle also takes "<> ANY", "> ANY" and the like
    // over a list, and those are left as written here.
    s = EQUALS_ANY.matcher(s).replaceAll(" IN (");
    for (Matcher m = OUTER_MARK.matcher(blank(s)); m.find(); m = OUTER_MARK.matcher(blank(s))) {
      String t = outerJoins(s, m.start());
      // A block this can't rewrite (no WHERE or FROM, or an OR at the top of its WHERE) ends the
      // loop, and any marks still in the statement stay as written.
      if (t == null) {
        break;
      }
      s = t;
    }
    boolean recursive = false;
    for (Matcher m = CONNECT_BY.matcher(blank(s)); m.find(); m = CONNECT_BY.matcher(blank(s))) {
      String t = hierarchy(con, s, m.start(), s_cte.incrementAndGet());
      if (t == null) {
        break;
      }
      s = t;
      recursive = true;
    }
    return recursive ? inlineWith(s) : s;
  }

  private static final Pattern WITH_ITEM = Pattern.compile("(?i)\\s*(?:WITH\\s+|,\\s*)(\\w+)\\s+AS\\s*\\(");
  private static final Pattern NOT_ALIAS = Pattern.compile("(?i)WHERE|JOIN|ON|GROUP|ORDER|UNION|MINUS|INTERSECT|EXCEPT|HAVING|LEFT|RIGHT|INNER|CROSS|FULL|"
      + "START|CONNECT|FETCH");

  /**
   * A statement WITH a AS (q), ... SELECT ... that holds a recursive query reads each a as the derived table (q) a: the
   * database would store a recursive query inside a WITH list as a view of its own, which it then can't open again.
   */
  private static String inlineWith(String s) {
    String b = blank(s);
    Matcher m = WITH_ITEM.matcher(b);
    Map<String, String> items = new LinkedHashMap<String, String>();
    int i = 0;
    while (m.find(i) && m.start() == i && (i > 0 || m.group().trim().toUpperCase().startsWith("WITH"))) {
      int depth = 1;
      int end = m.end();
      while (depth > 0 && end < b.length()) {
        char ch = b.charAt(end++);
        depth += ch == '(' ? 1 : ch == ')' ? -1 : 0;
      }
      items.put(m.group(1), s.substring(m.end(), end - 1));
      i = end;
    }
    String rest = s.substring(i);
    List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(items.entrySet());
    for (int k = list.size() - 1; k >= 0; k--) {
      Matcher use = Pattern.compile("(?i)(?<![.\\w])" + list.get(k).getKey() + "\\b(?!\\s*\\.)(\\s+(?:AS\\s+)?(\\w+))?").matcher(rest);
      StringBuffer out = new StringBuffer();
      while (use.find()) {
        boolean alias = use.group(2) != null && !NOT_ALIAS.matcher(use.group(2)).matches();
        use.appendReplacement(out, Matcher.quoteReplacement("(" + list.get(k).getValue() + ") " + (alias ? use.group(2) : list.get(k).getKey() + (use.group(1) != null ? use.group(1) : ""))));
      }
      rest = use.appendTail(out).toString();
    }
    return rest;
  }

  /**
   * The statement with the text of its literals replaced by blanks (same length).
   */
  private static String blank(String s) {
    StringBuilder b = new StringBuilder(s);
    boolean in = false;
    for (int i = 0; i < b.length(); i++) {
      if (b.charAt(i) == '\'') {
        in = !in;
      }
      else if (in) {
        b.setCharAt(i, ' ');
      }
    }
    return b.toString();
  }

  /**
   * The query block around position pos: its clauses by keyword (upper case, single spaces) with their text, in
   * order; the keys "" (from the block start to its SELECT, e.g. a WITH) and "END" (what follows the block) are
   * text too. Start and end of the block in "[" and "]".
   */
  private static Map<String, String> block(String s, int pos) {
    String b = blank(s);
    int[] depth = new int[b.length() + 1];
    for (int i = 0; i < b.length(); i++) {
      depth[i + 1] = depth[i] + (b.charAt(i) == '(' ? 1 : b.charAt(i) == ')' ? -1 : 0);
    }
    int d = depth[pos];
    int start = pos;
    while (start > 0 && !(b.charAt(start - 1) == '(' && depth[start - 1] == d - 1)) {
      start--;
    }
    int end = pos;
    while (end < b.length() && !(b.charAt(end) == ')' && depth[end] == d)) {
      end++;
    }
    Matcher op = SET_OPERATOR.matcher(b).region(start, end);
    while (op.find()) {
      if (depth[op.start()] == d) {
        if (op.start() < pos) {
          start = op.end();
        }
        else {
          end = op.start();
          break;
        }
      }
    }
    Map<String, String> clauses = new LinkedHashMap<String, String>();
    String key = "";
    int from = start;
    Matcher c = CLAUSE.matcher(b).region(start, end);
    while (c.find()) {
      if (depth[c.start()] == d && (!key.isEmpty() || c.group(1).equalsIgnoreCase("SELECT"))) {
        clauses.put(key, s.substring(from, c.start()));
        key = c.group(1).toUpperCase().replaceAll("\\s+", " ");
        from = c.end();
      }
    }
    clauses.put(key, s.substring(from, end));
    clauses.put("[", s.substring(0, start));
    clauses.put("]", s.substring(end));
    return clauses;
  }

  /**
   * Tables joined by "," whose conditions in WHERE mark the optional side with (+) (conditions joined by AND): the
   * optional tables are joined LEFT to the others with their marked conditions, the rest stay in WHERE. Null if the
   * block isn't of that shape.
   */
  private static String outerJoins(String s, int pos) {
    Map<String, String> q = block(s, pos);
    String where = q.get("WHERE");
    if (where == null || q.get("FROM") == null || Pattern.compile("(?i)\\bOR\\b").matcher(topLevel(where)).find()) {
      return null;
    }
    Map<String, List<String>> on = new LinkedHashMap<String, List<String>>();
    List<String> rest = new ArrayList<String>();
    for (String cond : split(where, "(?i)\\bAND\\b")) {
      Matcher m = OUTER_COLUMN.matcher(blank(cond));
      if (m.find()) {
        String alias = m.group(1).toUpperCase();
        if (!on.containsKey(alias)) {
          on.put(alias, new ArrayList<String>());
        }
        on.get(alias).add(OUTER_MARK.matcher(cond).replaceAll(" ").trim());
      }
      else {
        rest.add(cond.trim());
      }
    }
    StringBuilder from = new StringBuilder();
    StringBuilder optional = new StringBuilder();
    for (String table : split(q.get("FROM"), ",")) {
      String[] words = table.trim().split("\\s+");
      List<String> conds = on.get(words[words.length - 1].toUpperCase());
      if (conds != null) {
        optional.append(" LEFT JOIN ").append(table.trim()).append(" ON ").append(String.join(" AND ", conds));
      }
      else {
        from.append(from.length() > 0 ? " CROSS JOIN " : " ").append(table.trim());
      }
    }
    StringBuilder out = new StringBuilder(q.get("[")).append(q.get("")).append("SELECT").append(q.get("SELECT"))
        .append("FROM").append(from).append(optional).append(" WHERE ").append(rest.isEmpty() ? "1 = 1" : String.join(" AND ", rest)).append(' ');
    appendAfter(out, q, "WHERE", "");
    return out.append(q.get("]")).toString();
  }

  /**
   * A hierarchical query over one table, SELECT ... FROM t [a] [WHERE w] START WITH s CONNECT BY c (in either order),
   * reads a recursive query instead: the start rows, then the rows whose condition c holds with a row already reached
   * (PRIOR naming the columns of that row). As in Oracle, WHERE filters the rows reached; CONNECT_BY_ROOT x is x of the
   * start row a row was reached from. UNION ends a cycle (Oracle refuses one). Null if the block isn't of that shape.
   */
  private static String hierarchy(Connection con, String s, int pos, long n) throws SQLException {
    Map<String, String> q = block(s, pos);
    Matcher t = ONE_TABLE.matcher(q.containsKey("FROM") ? q.get("FROM") : "");
    // Oracle also walks hierarchies over a join and, without START WITH, from every row. Here only
    // a single table with START WITH is rewritten, and anything else keeps its CONNECT BY.
    if (!t.matches() || !q.containsKey("START WITH")) {
      return null;
    }
    String table = t.group(1);
    String alias = t.group(2) != null ? t.group(2) : table;
    String cte = "CB" + n + "_";
    Set<String> roots = new LinkedHashSet<String>();
    for (Matcher r = CONNECT_BY_ROOT.matcher(q.get("SELECT") + " " + q.get("WHERE")); r.find();) {
      roots.add(r.group(1).toUpperCase());
    }
    // a START WITH that names a column of the enclosing query can't pick the start rows of the recursive query:
    // every row starts a walk then, and the condition is put on the start row's columns after it
    String start = q.get("START WITH");
    boolean correlated = false;
    for (Matcher r = QUALIFIED.matcher(blank(start)); r.find();) {
      correlated |= !r.group(1).equalsIgnoreCase(alias);
    }
    // so are binds in a statement that writes (INSERT ... SELECT, UPDATE): the database can't run a recursive query with
    // parameters there
    correlated |= BIND.matcher(blank(start)).find() && !blank(s).trim().toUpperCase().matches("(?s)(SELECT|WITH)\\b.*");
    if (correlated) {
      Matcher r = Pattern.compile("(?i)\\b" + alias + "\\s*\\.\\s*(\\w+)").matcher(start);
      while (r.find()) {
        roots.add(r.group(1).toUpperCase());
      }
      start = r.replaceAll(alias + ".R_$1");
    }
    List<String> columns = new ArrayList<String>();
    try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0")) {
      ResultSetMetaData md = rs.getMetaData();
      for (int i = 1; i <= md.getColumnCount(); i++) {
        columns.add(md.getColumnName(i).toUpperCase());
      }
    }
    StringBuilder names = new StringBuilder();
    StringBuilder read = new StringBuilder();
    for (String c : columns) {
      names.append(names.length() > 0 ? ", " : "").append("P_").append(c);
      read.append(read.length() > 0 ? ", " : "").append("P_").append(c).append(" AS ").append(c);
    }
    StringBuilder startRoots = new StringBuilder();
    StringBuilder nextRoots = new StringBuilder();
    for (String r : roots) {
      names.append(", R_").append(r);
      read.append(", R_").append(r);
      startRoots.append(", ").append(alias).append('.').append(r);
      nextRoots.append(", ").append(cte).append(".R_").append(r);
    }
    String connect = PRIOR.matcher(q.get("CONNECT BY")).replaceAll(cte + ".P_$1");
    String root = alias + ".R_$1";
    // UNION keeps one row per distinct set of values, so a row reached from the same start row
    // along two paths comes back once, where Oracle returns it once per path. LEVEL is not
    // computed, and the rows are not put in Oracle's depth-first order.
    StringBuilder out = new StringBuilder(q.get("[")).append(q.get("")).append("SELECT ")
        .append(CONNECT_BY_ROOT.matcher(q.get("SELECT")).replaceAll(root))
        .append(" FROM (WITH RECURSIVE ").append(cte).append('(').append(names).append(") AS (SELECT ").append(alias).append(".*").append(startRoots)
        .append(" FROM ").append(table).append(' ').append(alias).append(" WHERE ").append(correlated ? "1 = 1" : start)
        .append(" UNION SELECT ").append(alias).append(".*").append(nextRoots).append(" FROM ").append(table).append(' ').append(alias)
        .append(" JOIN ").append(cte).append(" ON ").append(connect).append(") SELECT ").append(read).append(" FROM ").append(cte).append(") ").append(alias).append(' ');
    out.append("WHERE ").append(correlated ? "(" + start + ")" : "1 = 1");
    if (q.containsKey("WHERE")) {
      out.append(" AND (").append(CONNECT_BY_ROOT.matcher(q.get("WHERE")).replaceAll(root)).append(')');
    }
    appendAfter(out, q, "FROM", "WHERE|START WITH|CONNECT BY");
    return out.append(q.get("]")).toString();
  }

  /**
   * Appends the clauses of the block that follow the given one, except those the regular expression skip names.
   */
  private static void appendAfter(StringBuilder out, Map<String, String> q, String clause, String skip) {
    boolean after = false;
    for (Map.Entry<String, String> e : q.entrySet()) {
      if (after && !e.getKey().matches(skip + "|\\[|\\]")) {
        out.append(' ').append(e.getKey()).append(e.getValue());
      }
      after |= e.getKey().equals(clause);
    }
  }

  /**
   * The text outside of parentheses and literals (others blanked).
   */
  private static String topLevel(String s) {
    StringBuilder b = new StringBuilder(blank(s));
    int depth = 0;
    for (int i = 0; i < b.length(); i++) {
      char c = b.charAt(i);
      depth += c == '(' ? 1 : 0;
      if (depth > 0) {
        b.setCharAt(i, ' ');
      }
      depth -= c == ')' ? 1 : 0;
    }
    return b.toString();
  }

  /**
   * Splits at the separator where it stands outside of parentheses and literals.
   */
  private static List<String> split(String s, String separator) {
    List<String> parts = new ArrayList<String>();
    int from = 0;
    for (Matcher m = Pattern.compile(separator).matcher(topLevel(s)); m.find();) {
      parts.add(s.substring(from, m.start()));
      from = m.end();
    }
    parts.add(s.substring(from));
    return parts;
  }
}
