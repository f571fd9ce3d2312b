package ch.local.crm.shared.listingrange;

/**
 * Shared support of the domain of listing ranges (number blocks).
 */
public class LcmListingRangeDomainSupport implements ILcmListingRangeDomain {
}
