// Stand-in for the host platform's IUserProcessService: the user service the client and the server's start call (user form: load, create, store; access control lists).
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IUserProcessService extends IService {

  /**
   * Rebuilds the access control list (table BsiUserAcl) of all active users.
   */
  void initializeUserAcl() throws ProcessingException;

  /**
   * The user form data (of the replacing form data class) of the param's user.
   */
  AbstractFormData load(UserFormParam param) throws ProcessingException;

  /**
   * Creates the user of the form's person and sets its key in the form data.
   */
  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
