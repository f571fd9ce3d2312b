/*
 * Joins the server domain contract with the shared LBC domain interface.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.shared.lbc.ILcmLbcDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmLbcServerDomain extends IServerDomain, ILcmLbcDomain {

}
