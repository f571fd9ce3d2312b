package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.legalentity.LegalEntityDomainSupport;

/**
 * Shared support of the legal entity domain of this project.
 */
public class LcmLegalEntityDomainSupport extends LegalEntityDomainSupport implements ILcmLegalEntityDomain {
}
