// Stand-in for the host platform's ILegalEntityDomain: the shared side of the legal entity domain (customers: companies and persons).
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ILegalEntityDomain extends IDomain {
}
