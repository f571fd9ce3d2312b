/*
 * Joins the server domain and shared webservice domain contracts without adding members.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.shared.webservice.ILcmWebserviceDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmWebserviceServerDomain extends IServerDomain, ILcmWebserviceDomain {

}
