/*
 * Server-side domain type that joins the server domain contract with the shared precomputed
 * customer data domain, adding no members.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmPrecomputedCustomerDataServerDomain extends IServerDomain, ILcmPrecomputedCustomerDataDomain {

}
