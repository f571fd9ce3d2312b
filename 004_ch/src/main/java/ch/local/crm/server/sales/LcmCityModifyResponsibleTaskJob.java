/*
 * Scheduler job that starts the modify tasks of the city responsibility form. Each run looks up
 * ILcmFieldSalesBaseService and calls runCityResponsibilityFormModifyTasks. It does not use the
 * run descriptor, the scheduler type or the executing user.
 */
package ch.local.crm.server.sales;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmCityModifyResponsibleTaskJob extends AbstractJob {
	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCityModifyResponsibleTaskJob.class);

	/**
	 * The constructor turns this ID into the JobKey that identifies the job to the scheduler.
	 */
	public static final long JOB_ID = 131331L;

	public LcmCityModifyResponsibleTaskJob() {
		// Passes a fixed display name and null for the third argument of AbstractJob.
		super(JobKey.create(Long.valueOf(JOB_ID)), "Modify city responsibles", null);
		if (LOG.isDebugEnabled()) {
			LOG.debug("init " + getClass().getName() + "...");
		}
	}

	@Override
	protected void execRun(IJobRunDesc run, Uid schedulerTypeUid, UserKey executionUserKey) throws ProcessingException {
		// The service is looked up again on every run instead of being kept in a field.
		ILcmFieldSalesBaseService service = SERVICES.getService(ILcmFieldSalesBaseService.class);
		service.runCityResponsibilityFormModifyTasks();
	}
}
