package ch.local.crm.shared.backofficeassignment;

import ch.local.crm.shared.listing.ILcmListingDomain;

/**
 * The domain of the back-office assignments (listings of external customers assigned to the back
 * office).
 */
public interface ILcmBackOfficeAssignmentDomain extends ILcmListingDomain {
}
