// Stand-in for the host platform's LegalEntityDomainSupport: the default shared support of the legal entity domain.
package com.drasavo.crm.shared.core.legalentity;

public class LegalEntityDomainSupport implements ILegalEntityDomain {
}
