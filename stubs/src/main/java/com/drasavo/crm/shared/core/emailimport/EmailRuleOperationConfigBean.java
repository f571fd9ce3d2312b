// Stand-in for the host platform's EmailRuleOperationConfigBean: the settings of one operation of an e-mail rule (what is done with a matching e-mail).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class EmailRuleOperationConfigBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Uid m_emailRuleOperationUid;
  private final Uid m_emailRuleUid;
  private final Uid m_emailTemplateUid;
  private final Uid m_emailTypeUid;
  private final String m_forwardEmailAddress;
  private final String m_forwardEmailSubject;
  private final EmailCaseOperationConfigBean m_caseConfigBean;

  public EmailRuleOperationConfigBean(Uid emailRuleOperationUid, Uid emailRuleUid, Uid emailTemplateUid, Uid emailTypeUid, String forwardEmailAddress, String forwardEmailSubject, EmailCaseOperationConfigBean caseConfigBean) {
    m_emailRuleOperationUid = emailRuleOperationUid;
    m_emailRuleUid = emailRuleUid;
    m_emailTemplateUid = emailTemplateUid;
    m_emailTypeUid = emailTypeUid;
    m_forwardEmailAddress = forwardEmailAddress;
    m_forwardEmailSubject = forwardEmailSubject;
    m_caseConfigBean = caseConfigBean;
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

  /**
   * How the operation opens a case; null for operations that open none.
   */
  public EmailCaseOperationConfigBean getCaseConfigBean() {
    return m_caseConfigBean;
  }
}
