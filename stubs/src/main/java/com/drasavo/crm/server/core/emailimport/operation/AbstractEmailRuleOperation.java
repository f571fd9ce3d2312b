// Stand-in for the host platform's AbstractEmailRuleOperation: base of the e-mail rule operations: their settings and their entry in the e-mail's processing log.
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailCaseOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractEmailRuleOperation implements IEmailRuleOperation {
  private final EmailRuleOperationConfigBean m_configBean;
  private EmailMessageKey m_emailMessageKey;

  public AbstractEmailRuleOperation(EmailRuleOperationConfigBean configBean) {
    m_configBean = configBean;
  }

  public EmailRuleOperationConfigBean getConfigBean() {
    return m_configBean;
  }

  @Override
  public Uid getEmailRuleOperationUid() {
    return m_configBean != null ? m_configBean.getEmailRuleOperationUid() : null;
  }

  public Uid getEmailRuleUid() {
    return m_configBean != null ? m_configBean.getEmailRuleUid() : null;
  }

  /**
   * The e-mail the operation currently works on (set by run).
   */
  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }

  private EmailCaseOperationConfigBean getCaseConfig() {
    return m_configBean != null ? m_configBean.getCaseConfigBean() : null;
  }

  public Uid getProcessUid() {
    return getCaseConfig() != null ? getCaseConfig().getProcessUid() : null;
  }

  public Uid getTeamUid() {
    return getCaseConfig() != null ? getCaseConfig().getTeamUid() : null;
  }

  public Uid getRoleUid() {
    return getCaseConfig() != null ? getCaseConfig().getTeamRoleUid() : null;
  }

  public ServiceLineKey getServiceLineKey() {
    return getCaseConfig() != null ? getCaseConfig().getServiceLineKey() : null;
  }

  public Uid getChoosePersonUid() {
    return getCaseConfig() != null ? getCaseConfig().getChoosePersonUid() : null;
  }

  /**
   * Writes into the processing log of the e-mail that this operation was carried out on it.
   */
  protected void logRun(EmailMessageKey emailMessageKey, boolean automated) throws ProcessingException {
    SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailMessageKey, "Operation '" + CoreUtility.getCodeText(getEmailRuleOperationUid()) + "' carried out", automated);
  }
}
