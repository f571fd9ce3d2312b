package ch.local.crm.shared.lead;

/**
 * Shared support of the local lead domain.
 */
public class LcmLeadDomainSupport implements ILcmLeadDomain {
}
