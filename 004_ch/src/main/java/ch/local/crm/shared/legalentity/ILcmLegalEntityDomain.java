package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityDomain;

/**
 * The legal entity domain (customers: companies and persons) of this project.
 */
public interface ILcmLegalEntityDomain extends ILegalEntityDomain {
}
