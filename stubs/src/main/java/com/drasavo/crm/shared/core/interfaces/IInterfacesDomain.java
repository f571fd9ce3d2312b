// Stand-in for the host platform's IInterfacesDomain: the shared side of the interfaces (data import) domain.
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IInterfacesDomain extends IDomain {
}
