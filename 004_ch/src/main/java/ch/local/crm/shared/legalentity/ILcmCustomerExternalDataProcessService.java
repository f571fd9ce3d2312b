package ch.local.crm.shared.legalentity;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The external data form of a customer: its numbers in outside systems and its correspondence
 * channel.
 */
public interface ILcmCustomerExternalDataProcessService extends IService {

  /**
   * @return a LcmCustomerExternalDataFormData
   */
  AbstractFormData load(LcmCustomerExternalDataFormParam param) throws ProcessingException;

  /**
   * Has no key parameter; the customer travels in the form data, since
   * LcmCustomerExternalDataFormData carries a legal entity key.
   */
  void store(AbstractFormData formData) throws ProcessingException;
}
