// Stand-in for the framework's ServerJob: runs runTransaction in one transaction with the job's session (and subject) in the ThreadContext, commits on success and rolls back on failure.
package org.eclipse.scout.rt.server;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Map;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.job.JobEx;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.transaction.BasicTransaction;

public abstract class ServerJob extends JobEx {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerJob.class);

  private final IServerSession m_serverSession;
  private final Subject m_subject;
  private volatile IStatus m_runNowResult;

  public ServerJob(String name, IServerSession serverSession) {
    this(name, serverSession, null);
  }

  public ServerJob(String name, IServerSession serverSession, Subject subject) {
    super(name);
    m_serverSession = serverSession;
    m_subject = subject;
  }

  public IServerSession getServerSession() {
    return m_serverSession;
  }

  public Subject getSubject() {
    return m_subject;
  }

  /**
   * The work of the job; it runs inside a fresh transaction that is committed when it ends without
   * failure.
   */
  protected abstract IStatus runTransaction(IProgressMonitor monitor) throws Exception;

  @Override
  public IStatus runNow(IProgressMonitor monitor) {
    IStatus status = super.runNow(monitor);
    m_runNowResult = status;
    return status;
  }

  /**
   * Throws the failure of the last run (runNow, else the scheduled run) as ProcessingException.
   */
  public void throwOnError() throws ProcessingException {
    IStatus status = m_runNowResult != null ? m_runNowResult : getResult();
    if (status == null || !status.matches(IStatus.ERROR | IStatus.CANCEL)) {
      return;
    }
    if (status.getException() instanceof ProcessingException) {
      throw (ProcessingException) status.getException();
    }
    throw new ProcessingException(status.getMessage(), status.getException());
  }

  @Override
  protected final IStatus run(final IProgressMonitor monitor) {
    Map<Class<?>, Object> backup = ThreadContext.backup();
    BasicTransaction transaction = new BasicTransaction();
    IStatus status = null;
    try {
      ThreadContext.put(m_serverSession);
      ThreadContext.put(transaction);
      try {
        if (m_subject == null) {
          status = runTransaction(monitor);
        }
        else {
          status = Subject.doAs(m_subject, new PrivilegedExceptionAction<IStatus>() {
            @Override
            public IStatus run() throws Exception {
              return runTransaction(monitor);
            }
          });
        }
      }
      catch (PrivilegedActionException e) {
        transaction.addFailure(e.getCause());
      }
      catch (Throwable t) {
        transaction.addFailure(t);
      }
      if (monitor != null && monitor.isCanceled()) {
        transaction.cancel();
      }
      if (transaction.commitPhase1()) {
        transaction.commitPhase2();
      }
      else {
        transaction.rollback();
      }
    }
    finally {
      transaction.release();
      ThreadContext.restore(backup);
    }
    if (transaction.hasFailures()) {
      Throwable t = transaction.getFailures()[0];
      if (!(t instanceof ProcessingException && ((ProcessingException) t).isConsumed())) {
        LOG.error("Job '" + getName() + "' failed", t);
      }
      return new Status(IStatus.ERROR, "org.eclipse.scout.rt.server", t.getMessage(), t);
    }
    if (transaction.isCancelled()) {
      return Status.CANCEL_STATUS;
    }
    return status != null ? status : Status.OK_STATUS;
  }
}
