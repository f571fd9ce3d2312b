/*
 * Preselection strategy for the person-in-company reduced target group type. It builds the
 * preselect query with the local decorator and orders candidate beans by its own comparison.
 */
package ch.local.crm.server.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.CoreActionRecipientSelectionQuery;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ReduceOnPersonPreselectStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LcmReduceOnPersonPreselectStrategy extends ReduceOnPersonPreselectStrategy {

  public LcmReduceOnPersonPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  @Override
  protected HQuery<Object[]> createPreselectQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    return new CoreActionRecipientSelectionQuery(getActionKey(), getTargetGroupTypeUid(), new LcmPreselectActionRecipientSelectionQueryDecorator()).createQuery(actionAssignSearchFormData);
  }

  /**
   * Orders by relevance first. On a tie, a bean without a company key sorts before one with a
   * company key; beans are then compared by unwrapped company key and finally by role UID. For
   * example, with equal relevance, o1 holding a company and o2 none returns 1. Two beans without a
   * company key compare as equal, and the role is compared only when both company keys are set.
   */
  @Override
  protected int compareTo(ActionRecipientReduceOnPersonBean o1, ActionRecipientReduceOnPersonBean o2) {
    int compareRelevance = compareTo(o1.getRelevance(), o2.getRelevance());

    if (compareRelevance == 0) {
      if (o1.getCompanyKey() == null && o2.getCompanyKey() == null) {
        return compareRelevance;
      }
      if (o1.getCompanyKey() != null && o2.getCompanyKey() == null) {
        return 1;
      }
      else if (o1.getCompanyKey() == null && o2.getCompanyKey() != null) {
        return -1;
      }
      else {
        int compareCompany = compareTo(o1.getCompanyKey().unwrap(), o2.getCompanyKey().unwrap());
        if (compareCompany == 0) {
          return compareTo(o1.getRoleUid().unwrap(), o2.getRoleUid().unwrap());
        }
        else {
          return compareCompany;
        }
      }
    }
    return compareRelevance;
  }

}
