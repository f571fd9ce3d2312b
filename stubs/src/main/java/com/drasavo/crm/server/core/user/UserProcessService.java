// Stand-in for the host platform's UserProcessService: the user service callers reach through IUserProcessService; it hands the work to the user base service.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class UserProcessService extends AbstractService implements IUserProcessService {

  @Override
  public void initializeUserAcl() throws ProcessingException {
    SERVICES.getService(IUserBaseService.class).initializeUserAcl();
  }

  @Override
  public AbstractFormData load(UserFormParam param) throws ProcessingException {
    return SERVICES.getService(IUserBaseService.class).load(param);
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IUserBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IUserBaseService.class).store(formData);
    return formData;
  }
}
