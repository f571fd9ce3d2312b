package ch.local.crm.server.listing;

import ch.local.crm.shared.listing.ILcmListingDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * <p>Server domain for LCM listings</p>
 *
 */
public interface ILcmListingServerDomain extends ILcmListingDomain, IServerDomain {

}
