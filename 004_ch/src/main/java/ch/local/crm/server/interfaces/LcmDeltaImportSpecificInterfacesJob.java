/*
 * Scheduled job that imports only the interfaces listed in a configured parameter by calling
 * doImports(false, ...) on the import data process service. CurrentJobRunDesc holds the job run
 * descriptor while the job runs.
 */
package ch.local.crm.server.interfaces;

import ch.local.crm.server.core.job.CurrentJobRunDesc;
import ch.local.crm.shared.interfaces.services.process.IImportDataProcessService;
import ch.local.crm.shared.monitoring.LcmInterfaceSpecificInterfacesJobParameter;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmDeltaImportSpecificInterfacesJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmDeltaImportSpecificInterfacesJob.class);
  public static final long JOB_ID = 140482L;

  public LcmDeltaImportSpecificInterfacesJob() {
    super(JobKey.create(JOB_ID), "Delta Import Specific Interfaces Job", null);
    // The guard avoids building the message string when debug logging is off.
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunTypeRefCode, UserKey userKey) throws ProcessingException {
    // Set before the service lookup and parameter read, and cleared in finally on every exit path,
    // including the early return.
    CurrentJobRunDesc.set(jobRunDesc);
    try {
      IImportDataProcessService service = SERVICES.getService(IImportDataProcessService.class);
      // The parameter is read on each run, so the set of interfaces imported follows the value
      // configured at run time.
      Uid[] interfaceUids = PARAMETERS.getValue(LcmInterfaceSpecificInterfacesJobParameter.class);
      // A null or empty parameter means there is nothing to import; the job returns without
      // calling the service.
      if (interfaceUids == null || interfaceUids.length <= 0) {
        return;
      }

      service.doImports(false, interfaceUids);
    }
    finally {
      CurrentJobRunDesc.set(null);
    }
  }

}
