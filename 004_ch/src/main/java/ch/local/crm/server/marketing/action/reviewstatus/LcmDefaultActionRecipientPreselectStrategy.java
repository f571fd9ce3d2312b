/*
 * Preselection strategy for target group types that reduce on neither person nor company. It keeps
 * the base strategy's behaviour but builds the preselect query with the local decorator, so that
 * decorator decides which recipients already stored for the action are left out of the candidate
 * rows.
 */
package ch.local.crm.server.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.CoreActionRecipientSelectionQuery;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.DefaultActionRecipientPreselectStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LcmDefaultActionRecipientPreselectStrategy extends DefaultActionRecipientPreselectStrategy {

  public LcmDefaultActionRecipientPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  @Override
  protected HQuery<Object[]> createPreselectQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    return new CoreActionRecipientSelectionQuery(getActionKey(), getTargetGroupTypeUid(), new LcmPreselectActionRecipientSelectionQueryDecorator()).createQuery(actionAssignSearchFormData);
  }

}
