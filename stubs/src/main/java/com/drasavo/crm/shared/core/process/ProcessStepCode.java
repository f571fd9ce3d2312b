// Stand-in for the host platform's ProcessStepCode: a code of the process code type that is a step of a process (a child code of the process code).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.SqlCode;

public class ProcessStepCode extends SqlCode {
  private static final long serialVersionUID = 1L;

  public ProcessStepCode(CoreCodeRow row) {
    super(row);
  }
}
