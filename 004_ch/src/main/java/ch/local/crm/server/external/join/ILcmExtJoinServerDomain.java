/*
 * Server-side domain type joining the shared external-join domain contract with the server domain
 * interface, adding no members.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.shared.external.join.ILcmExtJoinDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmExtJoinServerDomain extends ILcmExtJoinDomain, IServerDomain {

}
