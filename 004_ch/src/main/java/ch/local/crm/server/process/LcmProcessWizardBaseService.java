/*
 * Overrides semaphore removal for process wizards so that the local removal runnable does the work
 * inside the semaphore service.
 */
package ch.local.crm.server.process;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.process.ProcessWizardBaseService;
import com.drasavo.crm.server.core.process.RemoveProcessWizardSemaphoreRunnable;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmProcessWizardBaseService extends ProcessWizardBaseService {

	/**
	 * Null or empty case keys return 0 without calling the semaphore service. Otherwise the force
	 * flag and the keys go to runWithinSemaphore, and the runnable's execution counter is
	 * returned.
	 */
	public int remove(boolean force, CaseKey... caseKeys) throws ProcessingException {
		if(caseKeys == null || caseKeys.length == 0) {
			return 0;
		}
		RemoveProcessWizardSemaphoreRunnable r = new LcmRemoveProcessWizardSemaphoreRunnable();
		SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, caseKeys);
		return r.getExecutionCounter();
	}

}
