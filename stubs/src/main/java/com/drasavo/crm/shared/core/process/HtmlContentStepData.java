// Stand-in for the host platform's HtmlContentStepData: a step that shows HTML content (with placeholders filled for the case).
package com.drasavo.crm.shared.core.process;

public class HtmlContentStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;
  public static final ProcessStepDefinitionKey STEP_KEY = ProcessStepDefinitionKey.create(1L);

  @Override
  public ProcessStepDefinitionKey getStepKey() {
    return STEP_KEY;
  }
}
