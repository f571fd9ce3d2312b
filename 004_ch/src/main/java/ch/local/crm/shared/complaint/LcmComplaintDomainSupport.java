package ch.local.crm.shared.complaint;

/**
 * Shared support of the local complaint domain.
 */
public class LcmComplaintDomainSupport implements ILcmComplaintDomain {
}
