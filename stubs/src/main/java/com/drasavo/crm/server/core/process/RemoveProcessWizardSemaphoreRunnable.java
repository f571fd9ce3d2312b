// Stand-in for the host platform's RemoveProcessWizardSemaphoreRunnable: deletes a case and its steps while the case's lock is held.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class RemoveProcessWizardSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CaseKey> {

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, CaseKey key) throws ProcessingException {
    if (key == null) {
      return;
    }
    BsiCase bsiCase = JPA.get(BsiCase.class, key);
    if (bsiCase == null) {
      return;
    }
    BsiCaseStep_aliased step = new BsiCaseStep_aliased();
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(step.TABLE).where(QL.eq(step.caseKey, binds.setCaseKey(key))))).executeUpdate();
    JPA.delete(bsiCase);
    incrementExecutionCounter();
  }
}
