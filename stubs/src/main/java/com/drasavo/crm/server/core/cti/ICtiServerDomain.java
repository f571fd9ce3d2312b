// Stand-in for the host platform's ICtiServerDomain: the server side of the CTI domain.
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.cti.ICtiDomain;

public interface ICtiServerDomain extends IServerDomain, ICtiDomain {
}
