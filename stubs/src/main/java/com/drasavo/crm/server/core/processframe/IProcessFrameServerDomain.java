// Stand-in for the host platform's IProcessFrameServerDomain: the server side of the processframe domain.
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

public interface IProcessFrameServerDomain extends IServerDomain, IProcessFrameDomain {
}
