/*
 * Extends storing of customer-service forms. After the base store, LcmCustomerServiceFormData also
 * has the attribute beans of its case step stored through ILcmProcessWizardSupportService. Other
 * form data types get only the base store.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.LcmCustomerServiceFormData;

import com.drasavo.crm.server.core.process.CustomerServiceBaseService;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCustomerServiceBaseService extends CustomerServiceBaseService {

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    // The base store runs first; the attribute beans are stored only if it returns without
    // exception.
    super.store(formData);

    if (formData instanceof LcmCustomerServiceFormData) {
      LcmCustomerServiceFormData fd = (LcmCustomerServiceFormData) formData;

      SERVICES.getService(ILcmProcessWizardSupportService.class).storeAttributeBeans(fd.getCaseStepKey());
    }
  }
}
