/*
 * Rebuilds the database indexes that a database function reports as invalid, logging each attempt
 * to the job run. It then asks again and logs an error naming any indexes still invalid. The same
 * query is used before and after the rebuild.
 */
package ch.local.crm.server.interfaces;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmIndexSupportService extends AbstractService implements ILcmIndexSupportService {

  @Override
  public void rebuildInvalidIndexes(IJobRunDesc jobRunDesc) throws ProcessingException {
    // A descriptor is required because every log call below writes to it.
    if (jobRunDesc == null) {
      throw new NullPointerException();
    }

    // retrieve index names
    String invalidIndexes = getInvalidIndexList();
    if (invalidIndexes != null) {
      // rebuild the indexes
      for (String index : invalidIndexes.split(";")) {
        String idx = index.trim();
        if (StringUtility.hasText(idx)) {
          try {
            SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Rebuilding index " + idx);
            JPA.createStoredProcedureCall("bsi_index.rebuild_index_online('" + idx + "')").executeUpdate();
          }
          catch (Exception e) {
            SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, e);
          }
        }
      }
    }

    // check if there are still indexes in invalid state
    String invalidIndexesAfterRebuild = getInvalidIndexList();
    if (StringUtility.hasText(invalidIndexesAfterRebuild)) {
      SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "Invalid indexes after rebuild: " + invalidIndexesAfterRebuild);
    }
  }

  private String getInvalidIndexList() {
    // Runs as a superuser query, taking the function result as one string selected from BsiDual.
    return JPA.createSuperUserSQL92Query(String.class, QL.select("bsi_index.get_invalid_indexes()").from("BsiDual")).uniqueResult();
  }

}
