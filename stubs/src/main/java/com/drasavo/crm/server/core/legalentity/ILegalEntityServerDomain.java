// Stand-in for the host platform's ILegalEntityServerDomain: the server side of the legal entity domain.
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityDomain;

public interface ILegalEntityServerDomain extends IServerDomain, ILegalEntityDomain {
}
