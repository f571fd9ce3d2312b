/*
 * Scheduler job that reloads the precomputed customer data column and attribute code types, then
 * has ILcmPrecomputedCustomerDataProcessService recalculate the system columns. Both steps run on
 * each execution, in that order.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataAttributeCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class LcmComputePrecomputedSystemCustomerDataJob extends AbstractJob {

  /**
   * Used to build the JobKey passed to AbstractJob.
   */
  public static final long JOB_ID = 134957L;

  public LcmComputePrecomputedSystemCustomerDataJob() {
    super(JobKey.create(JOB_ID), "Compute Precomputed System Customer Data", null);
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Reloading first makes the recalculation below see the current code types; swapping the two
    // calls would compute with whatever codes were loaded before.
    CODES.reloadCodeTypes(new Class[]{LcmPrecomputedCustomerDataColumnCodeType.class, LcmPrecomputedCustomerDataAttributeCodeType.class});
    SERVICES.getService(ILcmPrecomputedCustomerDataProcessService.class).recalculateSystemColumns();
  }
}
