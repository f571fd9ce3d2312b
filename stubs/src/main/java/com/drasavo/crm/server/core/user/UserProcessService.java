// Stand-in for the host platform's UserProcessService: the user service callers reach through IUserProcessService; it hands the work to the user base service.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.user.IUserProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class UserProcessService extends AbstractService implements IUserProcessService {

  @Override
  public void initializeUserAcl() throws ProcessingException {
    SERVICES.getService(IUserBaseService.class).initializeUserAcl();
  }
}
