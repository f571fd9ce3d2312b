package ch.local.crm.shared.tour;

/**
 * Shared support of the local tour domain.
 */
public class LcmTourDomainSupport implements ILcmTourDomain {
}
