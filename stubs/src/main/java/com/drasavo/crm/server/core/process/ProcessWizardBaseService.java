// Stand-in for the host platform's ProcessWizardBaseService: removes cases of the process wizard under their locks.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessWizardBaseService extends AbstractService implements IProcessWizardBaseService {

  @Override
  public int remove(boolean force, CaseKey... caseKeys) throws ProcessingException {
    if (caseKeys == null || caseKeys.length == 0) {
      return 0;
    }
    RemoveProcessWizardSemaphoreRunnable r = new RemoveProcessWizardSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, (Object[]) caseKeys);
    return r.getExecutionCounter();
  }
}
