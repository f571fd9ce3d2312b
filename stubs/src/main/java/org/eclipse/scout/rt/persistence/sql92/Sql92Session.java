// Stand-in for the framework's SQL-92 session: the Hibernate session of the current transaction, with the super user mode of that transaction (row level constraints off).
package org.eclipse.scout.rt.persistence.sql92;

import org.hibernate.Session;

public class Sql92Session {
  private final Session m_session;
  private boolean m_superUserMode;

  public Sql92Session(Session session) {
    m_session = session;
  }

  public Session getSession() {
    return m_session;
  }

  /**
   * Detaches every entity of the session (changes not flushed are lost).
   */
  public void clear() {
    m_session.clear();
  }

  public boolean isSuperUserMode() {
    return m_superUserMode;
  }

  /**
   * In super user mode the queries of the rest of the transaction run without row level
   * constraints.
   */
  public void setSuperUserMode(boolean superUserMode) {
    m_superUserMode = superUserMode;
  }
}
