// Stand-in for the host platform's IUserBaseService: the server side of the users (creation, access control list).
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IUserBaseService extends IService {

  /**
   * Fills the defaults of a user form that creates a new user.
   */
  void prepareCreate(UserFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * The user form data (of the replacing form data class) of the param's user.
   */
  AbstractFormData load(UserFormParam param) throws ProcessingException;

  /**
   * Creates the user of the form's person (key, login, lock, expiry, roles) and its access control
   * list.
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Writes the form data to the stored user of its key.
   */
  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Rebuilds the access control list of all active users.
   */
  void initializeUserAcl() throws ProcessingException;

  /**
   * Rebuilds the access control list of one user from the permissions of its roles.
   */
  void initializeUserAcl(UserKey userKey) throws ProcessingException;

  /**
   * Whether the person is a user whose account is active (active, not locked, not expired).
   */
  boolean isActiveUser(PersonKey personKey) throws ProcessingException;
}
