/*
 * Runs one archive-and-delete pass for a log cleanup strategy and writes each step to the
 * scheduler's job log. The order is fixed: build the zip archive, read whether rows remain, store
 * the zip as a job file and drop the temp copy, delete the archived rows, then either log
 * completion or queue another run of the same job. All per-run state lives in the strategy passed
 * in, so this service keeps none.
 */
package ch.local.crm.server.webservice.cleanup;

import ch.local.crm.server.webservice.cleanup.strategy.IWebserviceLogCleanupStrategy;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;

import java.io.File;
import java.security.AccessController;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class WebserviceLogCleanupJobService extends AbstractService implements IWebserviceLogCleanupJobService {

  public WebserviceLogCleanupJobService() {
  }

  @Override
  public void cleanup(final IJobRunDesc jobRunDesc, IWebserviceLogCleanupStrategy strategy) throws ProcessingException {
    ISchedulerBaseService svc = SERVICES.getService(ISchedulerBaseService.class);
    svc.logJobInfoMessage(jobRunDesc, "Starting with log cleanup");
    File zipFile = strategy.createLogFileArchive(jobRunDesc);
    // Read before the delete, while the strategy's cached total still describes the rows the
    // archive was built from. It is true when fewer rows were exported than matched the cutoff, as
    // when the size limit cut the archive short.
    boolean hasMoreEntries = strategy.hasMoreEntriesToArchive();

    // if the file is too big reschedule the job with another job
    // thread to finish the workload(server side job)
    if (hasMoreEntries) {
      svc.logJobInfoMessage(jobRunDesc, "Hit max configured log file size. Job will be rescheduled");
    }

    svc.logJobInfoMessage(jobRunDesc, "Starting to store archive log file...");
    svc.storeJobFile(jobRunDesc, zipFile);
    // If the temp zip cannot be deleted, only a warning is logged and the run goes on.
    boolean del = zipFile.delete();
    if (!del) {
      svc.logJobWarningMessage(jobRunDesc, "Could not delete tmp zip file: " + zipFile.getAbsolutePath());
    }
    svc.logJobInfoMessage(jobRunDesc, "Done");

    svc.logJobInfoMessage(jobRunDesc, "Deleting archived log entries....");
    // The delete starts only after storeJobFile has returned, so rows leave the database after
    // their archive has been handed to the scheduler.
    int deletedRows = strategy.deleteArchivedLogEntries();
    svc.logJobInfoMessage(jobRunDesc, "Done");
    svc.logJobInfoMessage(jobRunDesc, "Moved " + deletedRows + " entries from db to archivable log file");

    if (hasMoreEntries) {
      // reschedule
      rescheduleJob(jobRunDesc);

    }
    else {
      svc.logJobInfoMessage(jobRunDesc, "Finished log cleanup");

    }
  }

  public void rescheduleJob(final IJobRunDesc jobRunDesc) {
    ISchedulerBaseService svc = SERVICES.getService(ISchedulerBaseService.class);
    svc.logJobInfoMessage(jobRunDesc, "Reschedule job to finish next workload");
    // The delayed job carries the current server session and the caller's Subject. After 30 000 ms
    // it asks the scheduler to run this same job key now, which starts a new run with a new
    // strategy that continues with the remaining rows.
    ServerJob rescheduleJob = new ServerJob("reschedule job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        ISchedulerBaseService svc = SERVICES.getService(ISchedulerBaseService.class);
        svc.scheduleJobNow(jobRunDesc.getJob().getJobKey());
        return Status.OK_STATUS;
      }
    };
    rescheduleJob.schedule(30 * 1000);
  }

}
