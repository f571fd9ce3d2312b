// Stand-in for the host platform's IEmployeeProcessService: the employee form service (here: create).
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IEmployeeProcessService extends IService {

  /**
   * Creates the employee of the form's person (same number as the person).
   */
  AbstractFormData create(AbstractFormData formData) throws ProcessingException;
}
