// Stand-in for the host platform's IPhoneCorrespondenceProcessService: the phone correspondence form's operations.
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IPhoneCorrespondenceProcessService extends IService {

  /**
   * The form data of the parameter's phone correspondence (a new one if it names none).
   */
  AbstractFormData load(PhoneCorrespondenceFormParam param) throws ProcessingException;

  /**
   * The form data of a phone correspondence forwarded from another form.
   */
  AbstractFormData loadForward(AbstractFormData formData) throws ProcessingException;
}
