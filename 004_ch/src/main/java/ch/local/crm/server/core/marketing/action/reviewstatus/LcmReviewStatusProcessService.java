/*
 * Entry point for rejecting duplicate recipients of a marketing action. It checks the caller's
 * permission and then hands the work to the support service, which performs the database update.
 * The priority annotation ranks this registration in service lookup.
 */
package ch.local.crm.server.core.marketing.action.reviewstatus;

import ch.local.crm.shared.marketing.action.reviewstatus.ILcmReviewStatusProcessService;
import ch.local.crm.shared.marketing.action.reviewstatus.LcmRejectDuplicatesPermission;

import com.drasavo.crm.server.core.marketing.action.reviewstatus.ReviewStatusProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmReviewStatusProcessService extends ReviewStatusProcessService implements ILcmReviewStatusProcessService {

  public void rejectDuplicates(ActionKey actionKey) throws ProcessingException {
    // The check runs before any data change; a caller without the permission gets a VetoException
    // with a translated message and nothing is updated.
    if (!CoreAccess.check(new LcmRejectDuplicatesPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmReviewStatusSupportService.class).rejectDuplicates(actionKey);
  }
}
