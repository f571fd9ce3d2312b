// Stand-in for the host platform's IAddressDomain: the shared side of the address domain.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IAddressDomain extends IDomain {
}
