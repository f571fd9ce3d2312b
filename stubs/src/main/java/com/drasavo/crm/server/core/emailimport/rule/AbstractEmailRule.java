// Stand-in for the host platform's AbstractEmailRule: base of the e-mail rules: name, stop flag, the e-mails of the current run, and the rule's processing log.
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractEmailRule implements IEmailRule {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractEmailRule.class);

  private final Uid m_emailRuleUid;
  private final String m_emailRuleName;
  private final boolean m_stopExecutionAfterRule;
  private final AbstractFormData m_filterConditionFormData;
  private Set<EmailMessageKey> m_messageKeys;

  public AbstractEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    m_emailRuleUid = emailRuleUid;
    m_emailRuleName = emailRuleName;
    m_stopExecutionAfterRule = stopExecutionAfterRule;
    m_filterConditionFormData = filterConditionFormData;
  }

  @Override
  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  @Override
  public String getEmailRuleName() {
    return m_emailRuleName;
  }

  public AbstractFormData getFilterConditionFormData() {
    return m_filterConditionFormData;
  }

  @Override
  public boolean stopExectionAfterRule() {
    return m_stopExecutionAfterRule;
  }

  /**
   * The rule applies to the given e-mails only (to every e-mail when none are given).
   */
  @Override
  public void init(EmailMessageKey[] messageKeys) {
    m_messageKeys = messageKeys != null && messageKeys.length > 0 ? new HashSet<EmailMessageKey>(Arrays.asList(messageKeys)) : null;
  }

  /**
   * Whether the rule is to run for the e-mail: it is one of the e-mails the rule was initialized
   * with.
   */
  protected boolean checkRunForEmail(EmailHeaderData emailMessage) {
    return emailMessage != null && (m_messageKeys == null || m_messageKeys.contains(emailMessage.getEmailMessageKey()));
  }

  /**
   * Writes into the processing log of the e-mail that this rule handled it.
   */
  protected void logRun(EmailMessageKey emailMessageKey, boolean automated) throws ProcessingException {
    SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailMessageKey, getEmailRuleUid(), "Rule '" + getEmailRuleName() + "' applied", automated);
  }

  protected void logDebugRunStart(EmailMessageKey emailMessageKey) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start rule '" + getEmailRuleName() + "' on email " + emailMessageKey);
    }
  }

  protected void logDebugRunEnd(int result) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("end rule '" + getEmailRuleName() + "' - return " + result);
    }
  }
}
