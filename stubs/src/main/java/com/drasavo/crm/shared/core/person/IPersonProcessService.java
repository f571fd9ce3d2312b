// Stand-in for the host platform's IPersonProcessService: the person form service (prepare, load, create, store) and the company a person works for.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IPersonProcessService extends IService {

  AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException;

  /**
   * @return the person's form data (of the form data class of the person domain)
   */
  <T extends AbstractFormData> T load(PersonFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException;
}
