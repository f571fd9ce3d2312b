/*
 * Joins the core server domain contract with the shared KuBa company domain, adding no members.
 */
package ch.local.crm.server.kubacompany;

import ch.local.crm.shared.kubacompany.ILcmKuBaCompanyDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmKuBaCompanyServerDomain extends IServerDomain, ILcmKuBaCompanyDomain {

}
