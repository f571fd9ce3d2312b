package ch.local.crm.shared.external.join;

/**
 * Shared support of the external join domain.
 */
public class LcmExtJoinDomainSupport implements ILcmExtJoinDomain {
}
