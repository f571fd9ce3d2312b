package ch.local.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailCaseOperationConfigBean;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * How an e-mail rule operation opens a case, with the user it is given to (before a team).
 */
public class LcmEmailCaseOperationConfigBean extends EmailCaseOperationConfigBean {
  private static final long serialVersionUID = 1L;
  /**
   * Set once in the constructor; may be null.
   */
  private final UserKey m_userKey;

  public LcmEmailCaseOperationConfigBean(Uid processUid, Uid teamUid, UserKey userKey, Uid teamRoleUid, ServiceLineKey serviceLineKey, Uid choosePersonUid) {
    // The user key is kept here because the base constructor takes no user.
    super(processUid, teamUid, teamRoleUid, serviceLineKey, choosePersonUid);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
