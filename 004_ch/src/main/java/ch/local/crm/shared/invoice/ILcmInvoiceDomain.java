package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of invoices, their details, installment agreements and copy orders.
 */
public interface ILcmInvoiceDomain extends IDomain {
}
