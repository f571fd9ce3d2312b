// Stand-in for the host platform's AbstractNonlinearFlowStepData: a backend step that decides which step of the process comes next.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractNonlinearFlowStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  /**
   * The step code the case goes on with (null: the next step of the process).
   */
  public abstract Uid resolveNextStepUid(CaseStepData<AbstractNonlinearFlowStepData> caseStepData) throws ProcessingException;
}
