/*
 * Deletes one complaint row, found by its key, within a counting semaphore run.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmRemoveComplaintSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<LcmComplaintKey> {

  @Override
  public void runWithinSemaphore(boolean forceMode, boolean singleMode, LcmComplaintKey lockKey) throws ProcessingException {
    // With a null key nothing is deleted and the execution counter stays unchanged.
    if (lockKey == null) {
      return;
    }
    LcmBinds bMap = new LcmBinds();
    bMap.applyQueryParameters(
        JPA.createSQL92Query(QL
            .deleteFrom("BsiXComplaint")
            .where(QL.eq("key", bMap.setLcmComplaintKey(lockKey))))).executeUpdate();
    // Counted only after the delete has executed; if the delete throws, the counter is not
    // incremented.
    incrementExecutionCounter();

  }

}
