// Stand-in for the host platform's IProcessServerDomain: the server side of the process domain.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.process.IProcessDomain;

public interface IProcessServerDomain extends IServerDomain, IProcessDomain {
}
