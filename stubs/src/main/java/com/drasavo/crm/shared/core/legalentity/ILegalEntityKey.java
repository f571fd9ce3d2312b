// Stand-in for the host platform's ILegalEntityKey: the key of a customer, either a company or a person.
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public interface ILegalEntityKey extends IDomainRootKey {
}
