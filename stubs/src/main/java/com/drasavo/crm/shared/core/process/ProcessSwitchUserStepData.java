// Stand-in for the host platform's ProcessSwitchUserStepData: the built-in step shown to a user who is not responsible for the case's current step (hand-over).
package com.drasavo.crm.shared.core.process;

public class ProcessSwitchUserStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;
  public static final ProcessStepDefinitionKey STEP_KEY = ProcessStepDefinitionKey.create(3L);

  @Override
  public ProcessStepDefinitionKey getStepKey() {
    return STEP_KEY;
  }
}
