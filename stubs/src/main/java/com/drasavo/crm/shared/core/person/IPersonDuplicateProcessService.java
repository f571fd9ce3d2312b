// Stand-in for the host platform's IPersonDuplicateProcessService: finds persons that may be duplicates of a new one.
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IPersonDuplicateProcessService extends IService {

  /**
   * @return a PersonDuplicateFormData with one row per possible duplicate
   */
  AbstractFormData load(PersonDuplicateFormParam param) throws ProcessingException;
}
