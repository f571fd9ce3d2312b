// Stand-in for the host platform's AbstractExecuteAutomaticallyStepData: a backend step that the process engine executes itself when the case reaches it.
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractExecuteAutomaticallyStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  /**
   * Does the step's work for the case step.
   */
  public abstract void doExecuteAutomatically(CaseStepData<AbstractExecuteAutomaticallyStepData> caseStepData) throws ProcessingException;
}
