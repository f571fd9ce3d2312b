package ch.local.crm.shared.lead.mobile;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The mobile customer lead form: loading, recording an appointment and moving the customer's leads to a status.
 */
public interface ILcmCustomerLeadProcessService extends IService {

  AbstractFormData load(LcmCustomerLeadDisplayFormParam formParam) throws ProcessingException;

  void storeAppointment(AbstractFormData formData) throws ProcessingException;

  /**
   * Acts on all leads of one customer, given as an ILegalEntityKey, so a company or a person
   * works.
   */
  void updateLeads(ILegalEntityKey customerKey, Uid newStatus) throws ProcessingException;
}
