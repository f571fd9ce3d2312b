/*
 * Server service for invoices: loads the invoice form, returns a company's invoices page by page,
 * and handles invoice copy orders, which are stored, loaded when created and then marked with a
 * new status.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.persistence.orm.BsiXInvoiceCopyOrder;
import ch.local.crm.shared.invoice.LcmInvoiceFormData;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmInvoiceBaseService extends IService {

  LcmInvoiceFormData load(LcmInvoiceFormData formData) throws ProcessingException;

  List<LcmInvoice> getInvoicesForCompany(CompanyKey companyKey, int pageSize, int page) throws ProcessingException;

  void storeInvoiceCopyOrders(List<LcmInvoiceKey> invoiceKeys) throws ProcessingException;

  /**
   * LcmExportInvoiceCopyOrderJob writes the orders returned here to a file and then passes the
   * same list to updateStatusInvoiceCopyOrders.
   */
  List<BsiXInvoiceCopyOrder> loadCreatedInvoiceCopyOrders() throws ProcessingException;

  void updateStatusInvoiceCopyOrders(List<BsiXInvoiceCopyOrder> orders) throws ProcessingException;

}
