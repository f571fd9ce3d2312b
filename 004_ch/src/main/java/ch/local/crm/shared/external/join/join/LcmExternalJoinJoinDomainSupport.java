package ch.local.crm.shared.external.join.join;

/**
 * Shared support of the domain of the joins between external joins.
 */
public class LcmExternalJoinJoinDomainSupport implements ILcmExternalJoinJoinDomain {
}
