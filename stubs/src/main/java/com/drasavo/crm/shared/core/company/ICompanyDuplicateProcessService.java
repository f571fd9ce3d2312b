// Stand-in for the host platform's ICompanyDuplicateProcessService: finds companies that may be duplicates of a new one.
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyDuplicateProcessService extends IService {

  /**
   * @return a CompanyDuplicateFormData with one row per possible duplicate
   */
  AbstractFormData load(CompanyDuplicateFormParam param) throws ProcessingException;
}
