// Stand-in for the host platform's IProcessDomain: the shared side of the process domain.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessDomain extends IDomain {
}
