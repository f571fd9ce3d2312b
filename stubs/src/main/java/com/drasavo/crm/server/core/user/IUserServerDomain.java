// Stand-in for the host platform's IUserServerDomain: the server side of the user domain.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.user.IUserDomain;

public interface IUserServerDomain extends IServerDomain, IUserDomain {
}
