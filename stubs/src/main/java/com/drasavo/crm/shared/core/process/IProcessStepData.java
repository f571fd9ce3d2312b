// Stand-in for the host platform's IProcessStepData: the data of one step definition of a process (its step code and its input/output parameters).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public interface IProcessStepData extends Serializable {

  /**
   * The step (a code of the process code type); null for the built-in steps a case gets without process step.
   */
  Uid getStepUid();

  /**
   * The input parameters of the step.
   */
  AbstractProcessStepInputParameter<?>[] getAllInputParameters();

  /**
   * The input parameter with the index, null if none.
   */
  AbstractProcessStepInputParameter<?> getParameterByInputIndex(int index);

  /**
   * The output parameter with the index, null if none.
   */
  AbstractProcessStepOutputParameter<?> getParameterByOutputIndex(int index);
}
