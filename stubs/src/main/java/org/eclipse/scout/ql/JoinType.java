// Stand-in for the framework's QL JoinType: how a table is added to the FROM clause.
package org.eclipse.scout.ql;

public enum JoinType {
  FROM(", "), JOIN(" JOIN "), LEFT_OUTER_JOIN(" LEFT OUTER JOIN "), FULL_OUTER_JOIN(" FULL OUTER JOIN ");

  private final String m_sql;

  JoinType(String sql) {
    m_sql = sql;
  }

  public String getSql() {
    return m_sql;
  }
}
