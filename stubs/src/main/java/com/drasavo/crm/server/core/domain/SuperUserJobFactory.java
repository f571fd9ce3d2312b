// Stand-in for the host platform's super user job factory: the super user (settings: <this class>#superUser) gets one server session, loaded on first use.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;

import java.security.Principal;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;

public class SuperUserJobFactory implements ISuperUserJobFactory {
  private AbstractCoreServerSession m_session;
  private Subject m_subject;

  /**
   * @return the super user's subject, made from the user name in the settings
   */
  public synchronized Subject getSubject() throws ProcessingException {
    if (m_subject == null) {
      final String userId = ConfigIniUtility.getProperties(SuperUserJobFactory.class).get("superUser");
      if (userId == null) {
        throw new ProcessingException("no super user in the settings (" + SuperUserJobFactory.class.getName() + "#superUser)");
      }
      Subject subject = new Subject();
      subject.getPrincipals().add(new Principal() {
        @Override
        public String getName() {
          return userId;
        }

        @Override
        public String toString() {
          return userId;
        }
      });
      subject.setReadOnly();
      m_subject = subject;
    }
    return m_subject;
  }

  public synchronized AbstractCoreServerSession getSession() throws ProcessingException {
    if (m_session == null) {
      m_session = ServerDomainRegistry.createServerSession(getSubject());
    }
    return m_session;
  }

  @Override
  public ServerJob createSuperUserJob(String name, final JobRunnableWithProgress runnable) throws ProcessingException {
    return new ServerJob(name, getSession(), getSubject()) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        return runnable.run(monitor);
      }
    };
  }
}
