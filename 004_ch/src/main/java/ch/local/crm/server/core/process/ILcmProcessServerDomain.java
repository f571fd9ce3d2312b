/*
 * Joins the shared process domain and server domain contracts, adding access to a case search
 * helper.
 */
package ch.local.crm.server.core.process;

import ch.local.crm.server.process.LcmCaseSearchHelper;
import ch.local.crm.shared.process.ILcmProcessDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmProcessServerDomain extends ILcmProcessDomain, IServerDomain {
  
  LcmCaseSearchHelper getCaseSearchHelper();

}
