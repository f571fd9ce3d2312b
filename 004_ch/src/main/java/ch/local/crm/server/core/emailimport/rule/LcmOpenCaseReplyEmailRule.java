/*
 * Extends the open-case reply rule so that a reply to a finished case first reopens it. The
 * inherited operation then runs on the case, and after it succeeds a notification is set on the
 * case.
 */
package ch.local.crm.server.core.emailimport.rule;

import ch.local.crm.shared.emailimport.LcmReopenCaseMaxAgeParameter;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.rule.OpenCaseReplyEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class LcmOpenCaseReplyEmailRule extends OpenCaseReplyEmailRule {

  public LcmOpenCaseReplyEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
  }

  /**
   * Reopening comes before the parent call so that the inherited operation works on an open case.
   * The max-age parameter value is passed to the reopen call. The parent is called with false as
   * its third argument. The notification is set, with null values, only when the key is non-null
   * and the parent returned 1.
   */
  protected int execRuleOperation(EmailHeaderData emailMessage, CaseKey caseKey) throws ProcessingException {
    ILcmProcessWizardSupportService procSvc = SERVICES.getService(ILcmProcessWizardSupportService.class);
    if (procSvc.isCaseFinished(caseKey)) {
      procSvc.reopenCaseAndAssignToCloseUser(caseKey, PARAMETERS.getValue(LcmReopenCaseMaxAgeParameter.class));
    }

    int result = super.execRuleOperation(emailMessage, caseKey, false);

    // set case notification
    if (caseKey != null && result == 1) {
      procSvc.setCaseNotification(caseKey, null, null);
    }
    return result;
  }
}
