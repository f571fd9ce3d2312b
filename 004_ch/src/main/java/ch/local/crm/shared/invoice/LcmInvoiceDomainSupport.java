package ch.local.crm.shared.invoice;

/**
 * Shared support of the domain of invoices, their details, installment agreements and copy orders.
 */
public class LcmInvoiceDomainSupport implements ILcmInvoiceDomain {
}
