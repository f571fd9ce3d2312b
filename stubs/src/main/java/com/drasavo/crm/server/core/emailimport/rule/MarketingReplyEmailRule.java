// Stand-in for the host platform's MarketingReplyEmailRule: an e-mail that answers a marketing e-mail (it carries the number of the sent communication in the action domain header) is recorded as a reply to that communication.
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class MarketingReplyEmailRule extends AbstractEmailRule {

  public MarketingReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    int result = 0;
    if (checkRunForEmail(emailMessage)) {
      CommunicationKey communicationKey = findAnsweredCommunication(emailMessage);
      if (communicationKey != null) {
        SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailMessage.getEmailMessageKey(), "Reply to communication " + communicationKey.unwrap(), automated);
        logRun(emailMessage.getEmailMessageKey(), automated);
        result = 1;
      }
    }
    logDebugRunEnd(result);
    return result;
  }

  /**
   * The sent communication whose number the e-mail carries in the action domain header, null if
   * none (or no such communication).
   */
  protected CommunicationKey findAnsweredCommunication(EmailHeaderData emailMessage) throws ProcessingException {
    byte[] content = SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey());
    if (content == null) {
      return null;
    }
    MimeMessage message = MailUtility.createMessageFromBytes(content);
    String id;
    try {
      id = message.getHeader(CoreUtility.getEmailHeaderForBsiDomain(ActionKey.DESCRIPTOR), null);
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not read the headers of e-mail " + emailMessage.getEmailMessageKey(), e);
    }
    if (!StringUtility.hasText(id) || !id.trim().matches("\\d+")) {
      return null;
    }
    CommunicationKey communicationKey = CommunicationKey.create(Long.parseLong(id.trim()));
    return JPA.get(BsiCommunication.class, communicationKey) != null ? communicationKey : null;
  }
}
