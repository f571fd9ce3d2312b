// Stand-in for the host platform's ICommunicationServerDomain: the server side of the communication domain.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;

public interface ICommunicationServerDomain extends IServerDomain, ICommunicationDomain {
}
