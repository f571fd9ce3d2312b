/*
 * Declares the server side of the installment agreement form. prepareCreate and load both take an
 * LcmInstallmentAgreementFormParam, create takes form data, and all three return AbstractFormData.
 */
package ch.local.crm.shared.invoice.installment;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmInstallmentAgreementProcessService.
 */
public interface ILcmInstallmentAgreementProcessService extends IService {

  AbstractFormData prepareCreate(LcmInstallmentAgreementFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmInstallmentAgreementFormParam formParam) throws ProcessingException;

  /**
   * The only method here without a checked ProcessingException in its signature.
   */
  boolean hasInstallmentAgreement(LcmInvoiceKey invoiceKey);
}
