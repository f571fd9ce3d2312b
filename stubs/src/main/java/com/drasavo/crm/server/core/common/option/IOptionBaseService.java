// Stand-in for the host platform's IOptionBaseService: loads and stores the personal options of a user.
package com.drasavo.crm.server.core.common.option;

import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IOptionBaseService extends IService {

  /**
   * The options of the user (null: the session user).
   */
  void load(OptionFormData formData, UserKey userKey) throws ProcessingException;

  /**
   * Stores the options of the session user.
   */
  void store(OptionFormData formData) throws ProcessingException;
}
