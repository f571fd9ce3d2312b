/*
 * Extends the review status service of marketing actions in two places. Loading runs the base load
 * and then, when the recipient row exists and the form's company is still unset, fills the company
 * from that row. Preselection chooses a strategy from the action's target group type and runs it
 * over the given search keys; each strategy builds its query with the local decorator.
 */
package ch.local.crm.server.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.AbstractActionRecipientPreselectStrategy;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ReviewStatusBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmReviewStatusBaseService extends ReviewStatusBaseService {

  @Override
  public void load(ReviewStatusFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    super.load(param, abstractFormData);
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    ActionRecipientKey actionRecipientKey = param.getActionRecipientKey();
    BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
    if (actionRecipient == null) {
      return;
    }
    // A company value already set by the base load is kept. The recipient's company only fills an
    // empty field, and a recipient without a company leaves the field unset.
    if (!formData.getCompany().isValueSet() && actionRecipient.getCompanyKey() != null) {
      formData.getCompany().setValue(actionRecipient.getCompanyKey());
    }
  }

  @Override
  public void preselect(ActionKey actionKey, ActionSearchKey[] actionSearchKeys) throws ProcessingException {
    // the preselect strategy depends on the target group type of the action
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    Uid targetGroupTypeUid = action.getTargetGroupTypeUid();
    AbstractActionRecipientPreselectStrategy preselectStrategy;
    // UIDs are matched by reference against the code constants. Any type other than the two
    // reduced ones, including a null type, falls back to the default strategy.
    if (targetGroupTypeUid == ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID) {
      preselectStrategy = new LcmReduceOnPersonPreselectStrategy(actionKey, targetGroupTypeUid);
    }
    else if (targetGroupTypeUid == ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode.UID) {
      preselectStrategy = new LcmReduceOnCompanyPreselectStrategy(actionKey, targetGroupTypeUid);
    }
    else {
      preselectStrategy = new LcmDefaultActionRecipientPreselectStrategy(actionKey, targetGroupTypeUid);
    }

    preselectStrategy.preselect(actionSearchKeys);
  }

}
