package ch.local.crm.shared.listingrange;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of listing ranges (number blocks).
 */
public interface ILcmListingRangeDomain extends IDomain {
}
