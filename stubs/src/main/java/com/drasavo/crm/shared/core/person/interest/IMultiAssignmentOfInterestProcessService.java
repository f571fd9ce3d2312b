// Stand-in for the host platform's IMultiAssignmentOfInterestProcessService: loads the interests of a group of persons.
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMultiAssignmentOfInterestProcessService extends IService {

  /**
   * @return a MultiAssignmentOfInterestFormData
   */
  AbstractFormData load(MultiAssignmentOfInterestFormParam param) throws ProcessingException;
}
