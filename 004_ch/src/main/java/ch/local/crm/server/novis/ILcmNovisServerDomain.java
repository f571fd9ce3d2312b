/*
 * Joins the shared Novis domain contract with the core server domain contract.
 */
package ch.local.crm.server.novis;

import ch.local.crm.shared.novis.ILcmNovisDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmNovisServerDomain extends ILcmNovisDomain, IServerDomain {

}
