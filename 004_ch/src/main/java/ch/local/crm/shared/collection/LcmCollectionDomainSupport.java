package ch.local.crm.shared.collection;

/**
 * Shared support of the domain of collection cases of overdue receipts.
 */
public class LcmCollectionDomainSupport implements ILcmCollectionDomain {
}
