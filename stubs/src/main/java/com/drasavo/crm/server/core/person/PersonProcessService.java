// Stand-in for the host platform's PersonProcessService: the person form service; builds the form data of the person domain, takes the edit lock on load and hands the data to the person base service.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonProcessService extends AbstractService implements IPersonProcessService {

  protected PersonFormData createFormData() {
    IPersonDomain domain = DomainRegistry.getDomain(IPersonDomain.class);
    return domain != null ? domain.createPersonFormData() : new PersonFormData();
  }

  @Override
  public AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException {
    PersonFormData formData = createFormData();
    SERVICES.getService(IPersonBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  /**
   * The person of the param's key; with acquireLock the person's edit lock is taken.
   */
  @Override
  @SuppressWarnings("unchecked")
  public AbstractFormData load(PersonFormParam param) throws ProcessingException {
    PersonFormData formData = createFormData();
    SERVICES.getService(IPersonBaseService.class).loadFlat(param, formData);
    SERVICES.getService(IPersonBaseService.class).loadAddressBox(param, formData);
    if (param.isAcquireLock()) {
      SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getPersonKey());
    }
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IPersonBaseService.class).create(formData);
    return formData;
  }

  /**
   * Stores the person and releases its edit lock.
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IPersonBaseService.class).store(formData);
    SERVICES.getService(ISemaphoreBaseService.class).release(((PersonFormData) formData).getPersonKey());
    return formData;
  }

  @Override
  public CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException {
    return SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey);
  }
}
