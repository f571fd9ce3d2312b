/*
 * Marker interface that joins the shared directory-location domain contract with the server domain
 * contract.
 */
package ch.local.crm.server.directory.location;

import ch.local.crm.shared.directory.location.ILcmDirectoryLocationDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmDirectoryLocationServerDomain extends ILcmDirectoryLocationDomain, IServerDomain {
}
