// Stand-in for the host platform's CustomerServiceBaseService: stores the customer service step form (the attribute values of its case).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.shared.core.process.CustomerServiceFormData;
import com.drasavo.crm.shared.core.process.ICustomerServiceBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomerServiceBaseService extends AbstractService implements ICustomerServiceBaseService {

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    CustomerServiceFormData fd = (CustomerServiceFormData) formData;
    SERVICES.getService(IAttributeBaseService.class).storeAttributeBeanValues(fd.getCaseKey(), fd);
  }
}
