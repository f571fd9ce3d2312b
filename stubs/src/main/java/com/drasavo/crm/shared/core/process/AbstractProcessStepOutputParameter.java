// Stand-in for the host platform's AbstractProcessStepOutputParameter: a value a process step gives, which later steps can take as input.
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public abstract class AbstractProcessStepOutputParameter<T extends Serializable> extends AbstractProcessStepParameter<T> {
  private static final long serialVersionUID = 1L;
}
