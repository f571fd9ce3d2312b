/*
 * Server-side domain type joining the shared external join-join domain contract with
 * IServerDomain.
 */
package ch.local.crm.server.external.join.join;

import ch.local.crm.shared.external.join.join.ILcmExternalJoinJoinDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmExternalJoinJoinServerDomain extends ILcmExternalJoinJoinDomain, IServerDomain {

}
