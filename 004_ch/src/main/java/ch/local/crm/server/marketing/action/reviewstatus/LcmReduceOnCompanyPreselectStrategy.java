/*
 * Preselection strategy for the company-personal reduced target group type. It builds the
 * preselect query with the local decorator and orders candidate beans by its own comparison.
 */
package ch.local.crm.server.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.CoreActionRecipientSelectionQuery;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ReduceOnCompanyPreselectStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LcmReduceOnCompanyPreselectStrategy extends ReduceOnCompanyPreselectStrategy {

  public LcmReduceOnCompanyPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  @Override
  protected HQuery<Object[]> createPreselectQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    return new CoreActionRecipientSelectionQuery(getActionKey(), getTargetGroupTypeUid(), new LcmPreselectActionRecipientSelectionQueryDecorator()).createQuery(actionAssignSearchFormData);
  }

  /**
   * Orders by relevance first. On a tie, a bean without a person key sorts before one with a
   * person key; beans are then compared by unwrapped person key and finally by role UID. For
   * example, with equal relevance, o1 having no person and o2 having one returns -1. Two beans
   * without a person key compare as equal, and the role is compared only when both person keys are
   * set.
   */
  @Override
  protected int compareTo(ActionRecipientReduceOnCompanyBean o1, ActionRecipientReduceOnCompanyBean o2) {
    int compareRelevance = compareTo(o1.getRelevance(), o2.getRelevance());

    if (compareRelevance == 0) {
      if (o1.getPersonKey() == null && o2.getPersonKey() == null) {
        return compareRelevance;
      }
      if (o1.getPersonKey() != null && o2.getPersonKey() == null) {
        return 1;
      }
      else if (o1.getPersonKey() == null && o2.getPersonKey() != null) {
        return -1;
      }
      else {
        int comparePerson = compareTo(o1.getPersonKey().unwrap(), o2.getPersonKey().unwrap());
        if (comparePerson == 0) {
          return compareTo(o1.getRoleUid().unwrap(), o2.getRoleUid().unwrap());
        }
        else {
          return comparePerson;
        }
      }
    }
    return compareRelevance;
  }

}
