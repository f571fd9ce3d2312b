/*
 * Combines the shared distribution area domain interface with the server domain interface and adds
 * no members.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.shared.directory.distributionarea.ILcmDistributionAreaDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmDistributionAreaServerDomain extends ILcmDistributionAreaDomain, IServerDomain {

}
