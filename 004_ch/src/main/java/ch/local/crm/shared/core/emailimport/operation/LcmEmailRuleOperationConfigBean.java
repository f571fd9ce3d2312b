package ch.local.crm.shared.core.emailimport.operation;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The settings of one operation of an e-mail rule (what is done with a matching e-mail).
 */
public class LcmEmailRuleOperationConfigBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Uid m_emailRuleOperationUid;
  private final Uid m_emailRuleUid;
  private final Uid m_emailTemplateUid;
  private final Uid m_emailTypeUid;
  private final String m_forwardEmailAddress;
  private final String m_forwardEmailSubject;
  private final LcmEmailCaseOperationConfigBean m_caseConfigBean;
  private final UserKey m_userKey;

  /**
   * An operation without further settings.
   */
  public LcmEmailRuleOperationConfigBean(Uid emailRuleOperationUid) {
    this(emailRuleOperationUid, null, null, null, null, null, null, null);
  }

  public LcmEmailRuleOperationConfigBean(Uid emailRuleOperationUid, Uid emailRuleUid, Uid emailTemplateUid, Uid emailTypeUid, String forwardEmailAddress, String forwardEmailSubject, LcmEmailCaseOperationConfigBean caseConfigBean, UserKey userKey) {
    m_emailRuleOperationUid = emailRuleOperationUid;
    m_emailRuleUid = emailRuleUid;
    m_emailTemplateUid = emailTemplateUid;
    m_emailTypeUid = emailTypeUid;
    m_forwardEmailAddress = forwardEmailAddress;
    m_forwardEmailSubject = forwardEmailSubject;
    m_caseConfigBean = caseConfigBean;
    m_userKey = userKey;
  }

  public Uid getEmailRuleOperationUid() {
    return m_emailRuleOperationUid;
  }

  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  public Uid getEmailTemplateUid() {
    return m_emailTemplateUid;
  }

  public Uid getEmailTypeUid() {
    return m_emailTypeUid;
  }

  public String getForwardEmailAddress() {
    return m_forwardEmailAddress;
  }

  public String getForwardEmailSubject() {
    return m_forwardEmailSubject;
  }

  public LcmEmailCaseOperationConfigBean getCaseConfigBean() {
    return m_caseConfigBean;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
