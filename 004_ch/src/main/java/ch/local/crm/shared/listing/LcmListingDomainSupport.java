package ch.local.crm.shared.listing;

/**
 * Shared support of the domain of directory listings (phone numbers and other connections).
 */
public class LcmListingDomainSupport implements ILcmListingDomain {
}
