/*
 * Declares the server operations for installment agreements: preparing and creating one for a set
 * of invoices, loading an existing one into form data, and checking whether an invoice already
 * belongs to an agreement.
 */
package ch.local.crm.server.invoice.installment;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementFormParam;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmInstallmentAgreementBaseService extends IServerService {

  void prepareCreate(LcmInstallmentAgreementFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmInstallmentAgreementFormParam param, AbstractFormData formData) throws ProcessingException;

  boolean hasInstallmentAgreement(LcmInvoiceKey invoiceKey);
}
