// Stand-in for the host platform's IProcessStepData: the data of one step definition of a process.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public interface IProcessStepData extends Serializable {

  /**
   * The step (a code of the process code type).
   */
  Uid getStepUid();
}
