// Stand-in for the host platform's IUserDomain: the shared side of the user domain.
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IUserDomain extends IDomain {
}
