// Stand-in for the host platform's CityProcessService: the city form service; builds the city form data (the project's, where it replaces it) and hands it to the city base service.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CityProcessService extends AbstractService {

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICityBaseService.class).create((CityFormData) formData);
    return formData;
  }

  public AbstractFormData load(CityFormParam param) throws ProcessingException {
    CityFormData formData = DomainRegistry.newFormData(CityFormData.class);
    SERVICES.getService(ICityBaseService.class).load(param, formData);
    return formData;
  }
}
