/*
 * Declares one loader per invoice table page; each takes that page's own parameter type, the
 * search form data and the custom column descriptors, and returns the common base table page data
 * type.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmInvoicePageService.
 */
public interface ILcmInvoicePageService extends IService {

  /**
   * Because the return type is the base class, the compiler does not check that the result is an
   * AllLcmInvoiceTablePageData.
   */
  AbstractTablePageData getAllLcmInvoiceTableData(AllLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmInvoiceTableData(CompanyLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * All parameter types share the same inherited keys, so only the declared parameter type tells
   * these methods apart; passing another page's parameter does not compile.
   */
  AbstractTablePageData getPersonLcmInvoiceTableData(PersonLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmReceiptLcmInvoiceTableData(LcmReceiptLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmContractLcmInvoiceTableData(LcmContractLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmCollectionLcmInvoiceTableData(LcmCollectionLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getGroupStructureLcmInvoiceTableData(GroupStructureLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
