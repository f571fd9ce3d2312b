/*
 * Joins the shared interfaces domain with the server domain type and adds no members of its own.
 */
package ch.local.crm.server.interfaces;

import ch.local.crm.shared.interfaces.ILcmInterfacesDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmInterfacesServerDomain extends ILcmInterfacesDomain, IServerDomain {

}
