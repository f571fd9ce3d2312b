/*
 * Local server-side person domain, combining the shared local person domain with the server domain
 * contract.
 */
package ch.local.crm.server.person;

import ch.local.crm.shared.person.ILcmPersonDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmPersonServerDomain extends ILcmPersonDomain, IServerDomain {

}
