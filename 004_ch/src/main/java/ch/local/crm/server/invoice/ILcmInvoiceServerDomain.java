/*
 * Server-side invoice domain type that joins the shared invoice domain with the server domain
 * contract.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.shared.invoice.ILcmInvoiceDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmInvoiceServerDomain extends ILcmInvoiceDomain, IServerDomain {

}
