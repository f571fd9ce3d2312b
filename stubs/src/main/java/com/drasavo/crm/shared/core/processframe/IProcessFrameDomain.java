// Stand-in for the host platform's IProcessFrameDomain: the shared side of the processframe domain.
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessFrameDomain extends IDomain {
}
