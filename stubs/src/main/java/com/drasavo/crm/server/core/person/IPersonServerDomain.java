// Stand-in for the host platform's IPersonServerDomain: the server side of the person domain.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.person.IPersonDomain;

public interface IPersonServerDomain extends IServerDomain, IPersonDomain {
}
