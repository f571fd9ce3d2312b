// Stand-in for the host platform's SqlStatement: one native SQL statement run on the connection of the current transaction.
package com.drasavo.crm.db.core;

import java.sql.SQLException;

import org.hibernate.jdbc.Work;

import com.drasavo.crm.server.core.persistence.JPA;

public class SqlStatement {
  private final String m_sql;

  public SqlStatement(String sql) {
    m_sql = sql;
  }

  /**
   * Runs the statement and returns the number of rows it changed.
   */
  public int executeUpdate() throws SQLException {
    final int[] count = new int[1];
    try {
      JPA.getSession().doWork(new Work() {
        @Override
        public void execute(java.sql.Connection connection) throws SQLException {
          try (java.sql.Statement st = connection.createStatement()) {
            count[0] = st.executeUpdate(m_sql);
          }
        }
      });
    }
    catch (org.hibernate.JDBCException e) {
      throw e.getSQLException();
    }
    return count[0];
  }

  public int executeUpdateAndClose() throws SQLException {
    return executeUpdate();
  }
}
