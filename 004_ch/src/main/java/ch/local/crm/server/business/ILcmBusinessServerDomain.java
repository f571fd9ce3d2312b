/*
 * Marker interface that joins the LCM business domain contract with the server domain contract.
 */
package ch.local.crm.server.business;

import ch.local.crm.shared.business.ILcmBusinessDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmBusinessServerDomain extends ILcmBusinessDomain, IServerDomain {

}
