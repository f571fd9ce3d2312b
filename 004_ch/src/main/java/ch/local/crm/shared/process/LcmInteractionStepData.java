package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;

/**
 * A step of an interaction with the customer: its HTML content is filled from the case.
 */
public class LcmInteractionStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;
  /**
   * createStepData matches this key to create interaction step data, so it must stay unique among
   * step keys.
   */
  public static final ProcessStepDefinitionKey STEP_KEY = ProcessStepDefinitionKey.create(101L);

  @Override
  public ProcessStepDefinitionKey getStepKey() {
    return STEP_KEY;
  }
}
