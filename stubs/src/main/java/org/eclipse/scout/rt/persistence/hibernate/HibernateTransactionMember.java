// Stand-in for the framework's Hibernate transaction member: one Hibernate session and database transaction per server transaction.
package org.eclipse.scout.rt.persistence.hibernate;

import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.server.transaction.ITransactionMember;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class HibernateTransactionMember implements ITransactionMember {
  public static final String MEMBER_ID = "hibernate";

  private final Session m_session;
  private Transaction m_tx;

  public HibernateTransactionMember(Session session) {
    m_session = session;
    m_tx = session.beginTransaction();
  }

  /**
   * The member of the current server transaction, opened and registered on first use.
   */
  private org.eclipse.scout.rt.persistence.sql92.Sql92Session m_sql92Session;

  /**
   * The SQL-92 session over this transaction's Hibernate session.
   */
  public synchronized org.eclipse.scout.rt.persistence.sql92.Sql92Session getSql92Session() {
    if (m_sql92Session == null) {
      m_sql92Session = new org.eclipse.scout.rt.persistence.sql92.Sql92Session(getSession());
    }
    return m_sql92Session;
  }

  public static HibernateTransactionMember current() {
    ITransaction t = ThreadContext.getTransaction();
    if (t == null) {
      throw new IllegalStateException("no server transaction in this thread");
    }
    HibernateTransactionMember m = (HibernateTransactionMember) t.getMember(MEMBER_ID);
    if (m == null) {
      m = new HibernateTransactionMember(DatabaseManager.getCurrent().getSessionFactory().openSession());
      t.registerMember(m);
    }
    return m;
  }

  public Session getSession() {
    return m_session;
  }

  /**
   * Flushes and commits what was done so far and begins a new database transaction on the same
   * session.
   */
  public void commitAndContinue() {
    m_session.flush();
    m_tx.commit();
    m_tx = m_session.beginTransaction();
  }

  @Override
  public String getMemberId() {
    return MEMBER_ID;
  }

  @Override
  public boolean needsCommit() {
    return m_tx.isActive();
  }

  @Override
  public boolean commitPhase1() {
    m_session.flush();
    return true;
  }

  @Override
  public void commitPhase2() {
    m_tx.commit();
  }

  @Override
  public void rollback() {
    if (m_tx.isActive()) {
      m_tx.rollback();
    }
  }

  @Override
  public void release() {
    if (m_session.isOpen()) {
      m_session.close();
    }
  }
}
