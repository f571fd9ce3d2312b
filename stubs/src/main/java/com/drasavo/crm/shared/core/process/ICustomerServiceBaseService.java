// Stand-in for the host platform's ICustomerServiceBaseService: the client stores the customer service step form through it.
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICustomerServiceBaseService extends IService {

  /**
   * Stores the customer service step form (the attribute values of its case).
   */
  void store(AbstractFormData formData) throws ProcessingException;
}
