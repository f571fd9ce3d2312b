/*
 * Deletes one tour and all of its company links under a counting semaphore, and counts each key it
 * handles.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.tour.LcmTourKey;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmRemoveTourSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<LcmTourKey> {

  @Override
  public void runWithinSemaphore(boolean cascade, boolean withHistory, LcmTourKey semaphoreObjectKey) throws ProcessingException {
    final LcmTourKey key = semaphoreObjectKey;
    // A null key returns before any delete and leaves the counter unchanged.
    if (key == null) {
      return;
    }

    LcmBinds binds = new LcmBinds();
    // The tour row is deleted first, then its mapping rows. Both queries apply parameters from the
    // same binds instance.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiXTour")
                .where(QL.eq("key", binds.setLcmTourKey(key)))
            )
        )
        .enableRowLevelConstraints(!cascade)
        .executeUpdate();

    // Removes every company link whose tourKey equals the key, no matter which company it belongs
    // to.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiXTourMapping")
                .where(QL.eq("tourKey", binds.setLcmTourKey(key)))
            )
        )
        .enableRowLevelConstraints(!cascade)
        .executeUpdate();

    // Counts keys, not rows: one call adds 1 even if the tour had many mapping rows.
    incrementExecutionCounter();
  }

}
