// Stand-in for the host platform's IMoveCodeBaseService: moves a code of the code table below another code.
package com.drasavo.crm.server.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMoveCodeBaseService extends IService {

  /**
   * The form data is a MoveCodeFormData.
   */
  void store(AbstractFormData formData) throws ProcessingException;
}
