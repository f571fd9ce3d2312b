// Stand-in for the host platform's CompanyProcessService: the company form service; builds the form data of the company domain, takes the edit lock on load and hands the data to the company base service.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyProcessService extends AbstractService implements ICompanyProcessService {

  protected CompanyFormData createFormData() {
    ICompanyDomain domain = DomainRegistry.getDomain(ICompanyDomain.class);
    return domain != null ? domain.createCompanyFormData() : new CompanyFormData();
  }

  @Override
  public AbstractFormData prepareCreate(CompanyFormParam param) throws ProcessingException {
    CompanyFormData formData = createFormData();
    SERVICES.getService(ICompanyBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  /**
   * The company of the param's key with its addresses and advisors; with acquireLock the form data holds the company's edit lock.
   */
  @Override
  @SuppressWarnings("unchecked")
  public AbstractFormData load(CompanyFormParam param) throws ProcessingException {
    CompanyFormData formData = createFormData();
    SERVICES.getService(ICompanyBaseService.class).loadFlat(param, formData);
    SERVICES.getService(ICompanyBaseService.class).loadAddressBox(param, formData);
    SERVICES.getService(IAdvisorBaseService.class).loadAdvisorTable(param.getCompanyKey(), formData.getAdvisorTable());
    if (param.isAcquireLock()) {
      formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getCompanyKey()));
    }
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICompanyBaseService.class).create(formData);
    CompanyFormData companyFormData = (CompanyFormData) formData;
    SERVICES.getService(IAddressBaseService.class).storeAddressesBox(companyFormData.getAddressesBox(), companyFormData.getCompanyKey());
    return formData;
  }

  /**
   * Stores the company with the changed rows of its addresses box and advisor table and releases the edit lock the form data holds.
   */
  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    SERVICES.getService(ICompanyBaseService.class).store(formData);
    SERVICES.getService(IAddressBaseService.class).storeAddressesBox(formData.getAddressesBox(), formData.getCompanyKey());
    SERVICES.getService(IAdvisorBaseService.class).storeAdvisorTable(formData.getCompanyKey(), formData.getAdvisorTable());
    if (formData.getSemaphore() != null) {
      SERVICES.getService(ISemaphoreBaseService.class).release(formData.getSemaphore());
      formData.setSemaphore(null);
    }
    return formData;
  }
}
