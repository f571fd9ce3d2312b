// Stand-in for the host platform's ICompanyProcessService: the company form service (prepare, load, create, store).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICompanyProcessService extends IService {

  /**
   * @return the company's form data (of the form data class the registered service builds)
   */
  <T extends AbstractFormData> T load(CompanyFormParam param) throws ProcessingException;

  AbstractFormData prepareCreate(CompanyFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
