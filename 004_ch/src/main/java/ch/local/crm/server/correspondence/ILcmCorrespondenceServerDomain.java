/*
 * Joins the shared correspondence domain and the server domain contract into one type.
 */
package ch.local.crm.server.correspondence;

import ch.local.crm.shared.correspondence.ILcmCorrespondenceDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCorrespondenceServerDomain extends ILcmCorrespondenceDomain, IServerDomain {

}
