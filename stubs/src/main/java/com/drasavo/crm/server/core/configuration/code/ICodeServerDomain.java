// Stand-in for the host platform's ICodeServerDomain: the server side of the code domain.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;

public interface ICodeServerDomain extends IServerDomain, ICodeDomain {
}
