// Stand-in for the host platform's OpenCaseReplyEmailRule: an e-mail that answers a case (it carries the case number in the case domain header) is added to that case, a finished case is reopened.
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCase_;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class OpenCaseReplyEmailRule extends AbstractEmailRule {

  public OpenCaseReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    int result = 0;
    if (checkRunForEmail(emailMessage)) {
      CaseKey caseKey = findRepliedCase(emailMessage);
      if (caseKey != null) {
        result = execRuleOperation(emailMessage, caseKey);
        if (result > 0) {
          logRun(emailMessage.getEmailMessageKey(), automated);
        }
      }
    }
    logDebugRunEnd(result);
    return result;
  }

  /**
   * The case whose number the e-mail carries in the case domain header, null if none.
   */
  protected CaseKey findRepliedCase(EmailHeaderData emailMessage) throws ProcessingException {
    byte[] content = SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey());
    if (content == null) {
      return null;
    }
    MimeMessage message = MailUtility.createMessageFromBytes(content);
    String caseNo;
    try {
      caseNo = message.getHeader(CoreUtility.getEmailHeaderForBsiDomain(CaseKey.DESCRIPTOR), null);
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not read the headers of e-mail " + emailMessage.getEmailMessageKey(), e);
    }
    if (!StringUtility.hasText(caseNo)) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class, QL.select(BsiCase_.key).from(BsiCase_.TABLE)
        .where(QL.eq(BsiCase_.caseNo, binds.setString(caseNo.trim()))))).uniqueResult();
  }

  protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey) throws ProcessingException {
    return execRuleOperation(emailMessage, caseKey, true);
  }

  /**
   * Adds the e-mail to the case.
   *
   * @param reopenFinishedCase
   *          whether a finished case is set in progress again
   * @return 1 when the e-mail was added, 0 when there is no such case
   */
  protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey, boolean reopenFinishedCase) throws ProcessingException {
    BsiCase bsiCase = caseKey != null ? JPA.get(BsiCase.class, caseKey) : null;
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessage.getEmailMessageKey());
    if (bsiCase == null || message == null) {
      return 0;
    }
    if (reopenFinishedCase && CompareUtility.equals(bsiCase.getStatusUid(), ProcessStatusCodeType.DoneCode.UID)) {
      bsiCase.setStatusUid(ProcessStatusCodeType.InProgressCode.UID);
      bsiCase.setEvtEnd(null);
    }
    message.setCaseKey(caseKey);
    SERVICES.getService(IProcessEmailSupportService.class).connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());
    return 1;
  }
}
