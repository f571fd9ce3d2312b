/*
 * Server-side sales domain that combines IServerDomain with the shared ILcmSalesDomain.
 */
package ch.local.crm.server.sales;

import ch.local.crm.shared.sales.ILcmSalesDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmSalesServerDomain extends IServerDomain, ILcmSalesDomain {
}
