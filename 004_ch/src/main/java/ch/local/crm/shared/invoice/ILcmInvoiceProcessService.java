/*
 * Declares the invoice actions of the service: loading an invoice form, reversing invoices,
 * blocking, purging products, checking free listings and sending invoices.
 */
package ch.local.crm.shared.invoice;

import ch.local.crm.shared.product.LcmProductKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmInvoiceProcessService.
 */
public interface ILcmInvoiceProcessService extends IService {

  List<LcmInvoiceKey> reverseInvoice(List<LcmInvoiceKey> selectedInvoiceKeys) throws ProcessingException;

  /**
   * Returns the base form data type, not a specific form data class.
   */
  AbstractFormData load(LcmInvoiceFormParam formData) throws ProcessingException;

  void overdueBlockAction(LcmInvoiceKey invoiceKeys, Uid blockingReason, Date evtExpiration) throws ProcessingException;

  void purgeProductAction(Date evtPurgeDate, List<LcmProductKey> lcmProductKeys) throws ProcessingException;

  boolean checkFreeListingsWithAdProduct(List<LcmProductKey> lcmProductKeys) throws ProcessingException;

  /**
   * The map holds one date per invoice key, so each invoice can appear only once per call.
   */
  void sendInvoice(Map<LcmInvoiceKey, Date> invoiceKeys) throws ProcessingException;
}
