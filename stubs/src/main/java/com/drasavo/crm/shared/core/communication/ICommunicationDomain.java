// Stand-in for the host platform's ICommunicationDomain: the shared side of the communication domain.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICommunicationDomain extends IDomain {
}
