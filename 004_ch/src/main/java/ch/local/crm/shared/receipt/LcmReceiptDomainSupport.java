package ch.local.crm.shared.receipt;

/**
 * Shared support of the domain of receipts (open items) and account statements.
 */
public class LcmReceiptDomainSupport implements ILcmReceiptDomain {
}
