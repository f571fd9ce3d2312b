/*
 * Service contract that loads the receipt table pages, one method per page kind; each method takes
 * that page's parameter, the search form data and the custom column descriptors, and returns
 * generic table page data.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmReceiptPageService.
 */
public interface ILcmReceiptPageService extends IService {

  /**
   * The result is declared as generic page data, so a caller that wants typed rows casts it to the
   * page data class it expects, such as LcmCollectionLcmReceiptTablePageData here.
   */
  AbstractTablePageData getLcmCollectionLcmReceiptTableData(LcmCollectionLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getAllLcmReceiptTableData(AllLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getCompanyLcmReceiptTableData(CompanyLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getReceiptReceiptTableData(LcmReceiptReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmInvoiceLcmReceiptTableData(LcmInvoiceLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
