// Stand-in for the framework's BasicTransaction: keeps the members in registration order, commits them in two phases or rolls them back.
package org.eclipse.scout.rt.server.transaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class BasicTransaction implements ITransaction {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BasicTransaction.class);

  private final Map<String, ITransactionMember> m_members = new LinkedHashMap<String, ITransactionMember>();
  private final List<Throwable> m_failures = new ArrayList<Throwable>();
  private volatile boolean m_cancelled;

  @Override
  public synchronized void registerMember(ITransactionMember member) {
    ITransactionMember old = m_members.put(member.getMemberId(), member);
    if (old != null && old != member) {
      old.release();
    }
  }

  @Override
  public synchronized ITransactionMember getMember(String memberId) {
    return m_members.get(memberId);
  }

  @Override
  public synchronized void addFailure(Throwable t) {
    m_failures.add(t);
  }

  @Override
  public synchronized Throwable[] getFailures() {
    return m_failures.toArray(new Throwable[m_failures.size()]);
  }

  @Override
  public synchronized boolean hasFailures() {
    return !m_failures.isEmpty();
  }

  @Override
  public boolean isCancelled() {
    return m_cancelled;
  }

  @Override
  public boolean cancel() {
    // This stub only sets the flag, while Scout's BasicTransaction also asks each registered
    // member to cancel its running work.
    m_cancelled = true;
    return true;
  }

  private synchronized List<ITransactionMember> members() {
    return new ArrayList<ITransactionMember>(m_members.values());
  }

  /**
   * Phase 1 on all members needing a commit; false if one of them vetoes or fails.
   */
  public boolean commitPhase1() {
    if (hasFailures() || isCancelled()) {
      return false;
    }
    for (ITransactionMember m : members()) {
      try {
        if (m.needsCommit() && !m.commitPhase1()) {
          return false;
        }
      }
      catch (Throwable t) {
        addFailure(t);
        return false;
      }
    }
    return true;
  }

  public void commitPhase2() {
    for (ITransactionMember m : members()) {
      try {
        if (m.needsCommit()) {
          m.commitPhase2();
        }
      }
      catch (Throwable t) {
        addFailure(t);
        LOG.error("commit phase 2 of " + m.getMemberId(), t);
      }
    }
  }

  public void rollback() {
    for (ITransactionMember m : members()) {
      try {
        m.rollback();
      }
      catch (Throwable t) {
        LOG.error("rollback of " + m.getMemberId(), t);
      }
    }
  }

  public void release() {
    for (ITransactionMember m : members()) {
      try {
        m.release();
      }
      catch (Throwable t) {
        LOG.error("release of " + m.getMemberId(), t);
      }
    }
    synchronized (this) {
      m_members.clear();
    }
  }
}
