/*
 * Combines the server legal-entity domain and the shared Lcm legal-entity domain in one type.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.shared.legalentity.ILcmLegalEntityDomain;

import com.drasavo.crm.server.core.legalentity.ILegalEntityServerDomain;

public interface ILcmLegalEntityServerDomain extends ILegalEntityServerDomain, ILcmLegalEntityDomain {
}
