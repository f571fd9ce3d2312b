/*
 * Combines the company domain contract with the server-domain interface.
 */
package ch.local.crm.server.company;

import ch.local.crm.shared.company.ILcmCompanyDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCompanyServerDomain extends ILcmCompanyDomain, IServerDomain {

}
