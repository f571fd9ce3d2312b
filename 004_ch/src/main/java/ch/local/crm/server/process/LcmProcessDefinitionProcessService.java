/*
 * Extends the process definition process service in two ways. The company parameter code is
 * treated as a step kind. The attribute beans of an interaction form are stored against its case
 * and step, and loaded back from its case. Both attribute methods require LcmInteractionFormData
 * and pass the beans through a fresh CustomerServiceFormData, which the attribute base service
 * reads from or fills.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.ILcmProcessDefinitionProcessService;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.LcmInteractionFormData;
import ch.local.crm.shared.process.LcmProcessCodeType;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.process.ProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CustomerServiceFormData;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmProcessDefinitionProcessService extends ProcessDefinitionProcessService implements ILcmProcessDefinitionProcessService {

  @Override
  public ProcessCodeType.ProcessCodeKindEnum getProcessCodeKind(Uid key) throws ProcessingException {
    // A null key returns null without asking the superclass; the company parameter uid is answered
    // as STEP here, and every other key goes to the superclass.
    if (key == null) {
      return null;
    }
    else if (CompareUtility.equals(key, LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID)) {
      return ProcessCodeType.ProcessCodeKindEnum.STEP;
    }
    return super.getProcessCodeKind(key);

  }

  @Override
  public void storeAdditionalAttributes(AbstractFormData formData0) throws ProcessingException {
    // The cast throws ClassCastException for any other form data type.
    LcmInteractionFormData formData = (LcmInteractionFormData) formData0;

    // The attribute service works on a CustomerServiceFormData, so the interaction's beans are
    // wrapped in a new one and stored under the case key; after that, the wizard support service
    // stores beans for the case step key.
    CustomerServiceFormData formDataConf = DomainRegistry.newFormData(CustomerServiceFormData.class);
    formDataConf.setAttributeBeans(formData.getAttributeBeans());
    (SERVICES.getService(IAttributeBaseService.class)).storeAttributeBeanValues(formData.getCaseKey(), formDataConf);

    (SERVICES.getService(ILcmProcessWizardSupportService.class)).storeAttributeBeans(formData.getCaseStepKey());
  }

  @Override
  public AbstractFormData loadAdditionalAttributes(AbstractFormData formData0) throws ProcessingException {
    LcmInteractionFormData formData = (LcmInteractionFormData) formData0;
    // Loading goes the other way: the service fills an empty wrapper for the case key, and its
    // beans replace those on the given form data, which is itself returned.
    CustomerServiceFormData formDataConf = DomainRegistry.newFormData(CustomerServiceFormData.class);
    (SERVICES.getService(IAttributeBaseService.class)).loadAttributeBean(formData.getCaseKey(), formDataConf);
    formData.setAttributeBeans(formDataConf.getAttributeBeans());
    return formData;
  }
}
