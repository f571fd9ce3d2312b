// Stand-in for the host platform's attribute service: loads and stores the user-defined attribute values of an item with its form.
package com.drasavo.crm.server.core.configuration.attribute;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.domain.IDomainKey;

public interface IAttributeBaseService extends IService {

  void loadAttributeBean(IDomainKey key, AbstractFormData formData) throws ProcessingException;

  void storeAttributeBeanValues(IDomainKey key, AbstractFormData formData) throws ProcessingException;
}
