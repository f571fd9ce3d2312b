/*
 * Joins the shared relation domain contract with the server-side domain contract into one type.
 */
package ch.local.crm.server.person.relation;

import ch.local.crm.shared.person.relation.ILcmRelationDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmRelationServerDomain extends ILcmRelationDomain, IServerDomain {
}
