/*
 * Extends the review status support contract with rejectDuplicates, which works on the recipients
 * of one marketing action.
 */
package ch.local.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmReviewStatusSupportService extends IReviewStatusSupportService {

  void rejectDuplicates(ActionKey actionKey) throws ProcessingException;

}
