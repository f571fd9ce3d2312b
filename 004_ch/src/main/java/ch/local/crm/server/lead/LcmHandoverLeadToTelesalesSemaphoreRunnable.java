/*
 * Hands a single lead over to telesales while running inside a counting semaphore. It loads the
 * lead's form data without a lock, sets the status to the lost code with the telesales handover
 * rejection reason, and stores the result. The execution counter rises only when a store actually
 * happens.
 */
package ch.local.crm.server.lead;

import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.lead.ILcmLeadProcessService;
import ch.local.crm.shared.lead.LcmLeadFormData;
import ch.local.crm.shared.lead.LcmLeadFormParam;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.LcmLeadRejectionReasonCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LcmHandoverLeadToTelesalesSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<LcmLeadKey> {

   @Override
   public void runWithinSemaphore(boolean force, boolean singleKey, LcmLeadKey key) throws ProcessingException {
      // A null key is skipped, leaving the counter unchanged.
      if (key == null) {
         return;
      }

      ILcmLeadProcessService processService = SERVICES.getService(ILcmLeadProcessService.class);
      // The form parameter is created for the partition taken from the lead key itself.
      LcmLeadFormParam param = DomainRegistry.newFormParam(LcmLeadFormParam.class, CoreAccess.getPartitionUid(key));
      param.setAcquireLock(false);
      param.setLeadKey(key);

      LcmLeadFormData formData = (LcmLeadFormData) processService.load(param);

      // Leads whose current status LcmUtility.isParentOf places under the lost code are left
      // alone. For those leads, nothing is stored and nothing is counted.
      if (!LcmUtility.isParentOf(LcmLeadStatusCodeType.LostCode.UID, formData.getStatus().getValue())) {
         formData.getStatus().setValue(LcmLeadStatusCodeType.LostCode.UID);
         formData.getRejectionReason().setValue(LcmLeadRejectionReasonCodeType.HandoverToTelesalesCode.UID);

         processService.store(formData);
         // The counter is incremented after the store call, so it counts only the leads that were
         // actually changed.
         incrementExecutionCounter();
      }
   }
}
