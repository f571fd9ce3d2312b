// Stand-in for the host platform's AbstractProcessStepInputParameter: a value a process step takes, bound to a source (the case, its person or company, or an output of an earlier step).
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public abstract class AbstractProcessStepInputParameter<T extends Serializable> extends AbstractProcessStepParameter<T> {
  private static final long serialVersionUID = 1L;

  protected boolean getConfiguredMandatory() {
    return false;
  }

  /**
   * Whether the step needs a value bound to this input.
   */
  public boolean isMandatory() {
    return getConfiguredMandatory();
  }
}
