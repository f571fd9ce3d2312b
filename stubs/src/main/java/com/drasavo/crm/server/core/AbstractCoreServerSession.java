// Stand-in for the host platform's AbstractCoreServerSession: server session of one user; loading it looks the user up by login name and keeps its key, language and default partition.
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.security.Principal;
import java.util.Locale;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.ThreadContext;

public abstract class AbstractCoreServerSession implements IServerSession, Serializable {
  private static final long serialVersionUID = 1L;

  private String m_userId;
  private UserKey m_userKey;
  private Uid m_languageUid;
  private Uid m_defaultPartitionUid;
  private Locale m_locale = Locale.getDefault();
  private String m_internalPhoneNo;
  private Uid m_ctiServiceUid;
  private boolean m_readOnly;

  /**
   * @return the session of the current server job, null outside of one
   */
  public static AbstractCoreServerSession get() {
    IServerSession session = ThreadContext.getServerSession();
    return session instanceof AbstractCoreServerSession ? (AbstractCoreServerSession) session : null;
  }

  @Override
  public String getUserId() {
    return m_userId;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  /**
   * The language code of the user's location: the language of the user.
   */
  public Uid getLocationUid() {
    return m_languageUid;
  }

  public Uid getDefaultPartitionUid() {
    return m_defaultPartitionUid;
  }

  @Override
  public Locale getLocale() {
    return m_locale;
  }

  public PersonKey getUserPersonKey() {
    return m_userKey != null ? m_userKey.toPersonKey() : null;
  }

  /**
   * The CTI service the user telephones through, as the user's row gives it (null: none).
   */
  public Uid getCtiServiceUid() {
    return m_ctiServiceUid;
  }

  /**
   * Whether the user searches texts with wildcards; the users here search by prefix.
   */
  public boolean isWildcardSearch() {
    return false;
  }

  public String getInternalPhoneNo() {
    return m_internalPhoneNo;
  }

  /**
   * Only while the session is not read only (after loading it is, until setReadOnly(false)).
   */
  public void setInternalPhoneNo(String internalPhoneNo) {
    if (m_readOnly) {
      throw new IllegalStateException("the session is read only");
    }
    m_internalPhoneNo = internalPhoneNo;
  }

  public void setReadOnly(boolean readOnly) {
    m_readOnly = readOnly;
  }

  /**
   * Loads the session for the user of the subject (the name of its first principal): runs
   * {@link #execLoadSession()} in a server job of this session.
   */
  public void loadSession(Subject subject) throws ProcessingException {
    Principal principal = subject.getPrincipals().isEmpty() ? null : subject.getPrincipals().iterator().next();
    if (principal == null) {
      throw new ProcessingException("no user to load the session for");
    }
    m_userId = principal.getName();
    ServerJob job = new ServerJob("Load session of " + m_userId, this, subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        execLoadSession();
        return Status.OK_STATUS;
      }
    };
    job.runNow(null);
    job.throwOnError();
    m_readOnly = true;
  }

  /**
   * Finds the active user of the user id, its CTI service, its language and the default partition.
   */
  protected void execLoadSession() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    UserKey userKey = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, QL.select("key").from("BsiUser").where(
        QL.eq("username", binds.setString(m_userId)),
        QL.eq("active", binds.setBoolean(true))))).uniqueResult();
    if (userKey == null) {
      throw new ProcessingException("no active user '" + m_userId + "'");
    }
    m_userKey = userKey;
    BsiUser user = JPA.get(BsiUser.class, userKey);
    if (user.getSessionLocale() != null) {
      m_locale = Locale.forLanguageTag(user.getSessionLocale().replace('_', '-'));
    }
    m_ctiServiceUid = user.getCtiServiceUid();
    BsiPerson person = JPA.get(BsiPerson.class, userKey.toPersonKey());
    m_languageUid = person != null ? person.getLanguageUid() : null;
    m_defaultPartitionUid = PartitionUid.get();
  }
}
