/*
 * Server domain type that is also a listing domain, adding no members.
 */
package ch.local.crm.server.backofficeassignment;

import ch.local.crm.shared.listing.ILcmListingDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface IBackOfficeAssignmentServerDomain extends ILcmListingDomain, IServerDomain {
}
