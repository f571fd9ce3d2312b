// Stand-in for the host platform's IUserProcessService: the user service the client and the server's start call.
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserProcessService extends IService {

  /**
   * Rebuilds the access control list (table BsiUserAcl) of all active users.
   */
  void initializeUserAcl() throws ProcessingException;
}
