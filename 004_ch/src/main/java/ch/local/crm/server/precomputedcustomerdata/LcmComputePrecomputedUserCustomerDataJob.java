/*
 * Scheduled job that reloads the precomputed customer data code types, has the process service
 * recalculate the user-defined columns within a time budget, and writes the returned status
 * message to the job log. The column and attribute code types are reloaded before the
 * recalculation starts, so codes changed since the last load are in the cache during the run. The
 * budget comes from a parameter given in hours and is read again on every run, so a changed value
 * applies from the next run on. A WARNING status is logged as a warning and every other status as
 * info.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataAttributeCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnMaxDurationParameter;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class LcmComputePrecomputedUserCustomerDataJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmComputePrecomputedUserCustomerDataJob.class);

  /**
   * Key under which the scheduler knows this job; the process service builds its key from this
   * same constant when it asks whether the job is running, so both always refer to the same job.
   */
  public static final long JOB_ID = 131844L;

  public LcmComputePrecomputedUserCustomerDataJob() {
    super(JobKey.create(JOB_ID), "Compute Precomputed Customer Data", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("init ").append(getClass().getName()).append("...").toString());
    }
  }

  @Override
  protected void execRun(IJobRunDesc job, Uid jobLogTypeId, UserKey userKey) throws ProcessingException {
    // Must come before the recalculation call, otherwise the run would work with whatever column
    // definitions were cached at the last reload.
    CODES.reloadCodeTypes(LcmPrecomputedCustomerDataColumnCodeType.class, LcmPrecomputedCustomerDataAttributeCodeType.class);
    ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus res = SERVICES.getService(ILcmPrecomputedCustomerDataProcessService.class)
      .recalculateUserColumns(getMaxDurationInMillis());
    ISchedulerBaseService logService = SERVICES.getService(ISchedulerBaseService.class);
    // Only WARNING is compared here; any other status value, whatever it is, takes the info
    // branch.
    if (res == ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus.WARNING) {
      logService.logJobWarningMessage(job, res.getLogMessage());
    }
    else {
      logService.logJobInfoMessage(job, res.getLogMessage());
    }
  }

  /**
   * Converts the hours parameter to milliseconds, e.g. 1.5 gives 1.5 * 60 * 60 * 1000 = 5,400,000.
   * An unset parameter yields Long.MAX_VALUE, which makes the budget effectively unlimited. The
   * cast drops fractions of a millisecond, and a product too large for long becomes Long.MAX_VALUE
   * by Java's narrowing rules.
   */
  private long getMaxDurationInMillis() {
    Double durationInHours = PARAMETERS.get(LcmPrecomputedCustomerDataColumnMaxDurationParameter.class).getValue();
    if (durationInHours == null) {
      return Long.MAX_VALUE;
    }
    return (long) (durationInHours * 60 * 60 * 1000);
  }

}
