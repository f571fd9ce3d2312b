/*
 * Marker combining the shared listing range domain with the server domain contract; declares
 * nothing.
 */
package ch.local.crm.server.listingrange;

import ch.local.crm.shared.listingrange.ILcmListingRangeDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmListingRangeServerDomain extends ILcmListingRangeDomain, IServerDomain {
	// marker only

}
