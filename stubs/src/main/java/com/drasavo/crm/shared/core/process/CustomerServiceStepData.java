// Stand-in for the host platform's CustomerServiceStepData: the built-in step a case gets when it is reopened or handled outside its process (no step code).
package com.drasavo.crm.shared.core.process;

public class CustomerServiceStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;
  public static final ProcessStepDefinitionKey STEP_KEY = ProcessStepDefinitionKey.create(2L);

  @Override
  public ProcessStepDefinitionKey getStepKey() {
    return STEP_KEY;
  }
}
