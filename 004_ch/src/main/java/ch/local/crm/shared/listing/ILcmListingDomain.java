package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of directory listings (phone numbers and other connections).
 */
public interface ILcmListingDomain extends IDomain {
}
