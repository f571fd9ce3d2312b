/*
 * Review-status contract with one call: rejectDuplicates works on the action named by its key and
 * reports failure as a ProcessingException.
 */
package ch.local.crm.shared.marketing.action.reviewstatus;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public interface ILcmReviewStatusProcessService extends IService {

  void rejectDuplicates(ActionKey actionKey) throws ProcessingException;
}
