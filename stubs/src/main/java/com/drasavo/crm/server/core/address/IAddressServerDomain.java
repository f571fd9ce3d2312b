// Stand-in for the host platform's IAddressServerDomain: the server side of the address domain.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.address.IAddressDomain;

public interface IAddressServerDomain extends IServerDomain, IAddressDomain {
}
