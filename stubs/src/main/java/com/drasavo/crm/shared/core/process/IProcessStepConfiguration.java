// Stand-in for the host platform's IProcessStepConfiguration: the stored settings of one configurable process step.
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public interface IProcessStepConfiguration extends Serializable {
}
