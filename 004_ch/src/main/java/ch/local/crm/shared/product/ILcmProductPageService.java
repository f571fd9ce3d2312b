/*
 * Declares one table data loader per LcmProduct table page. Each takes that page's parameter,
 * search form data and the descriptors of the custom columns kept as custom values of the rows,
 * and returns the generic table page data, so callers cast it to the matching page data class.
 * Failures surface as ProcessingException.
 */
package ch.local.crm.shared.product;

import ch.local.crm.shared.company.GroupStructureLcmProductTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductPageService.
 */
public interface ILcmProductPageService extends IService {

  /**
   * The only loader whose form data is typed as LcmProductSearchFormData rather than the generic
   * form data base, so other form data classes do not compile as its second argument.
   */
  AbstractTablePageData getLcmBackOfficeAssignmentLcmProductTableData(LcmBackOfficeAssignmentLcmProductTablePageParam param, LcmProductSearchFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Same shape as the other loaders; only the name of the descriptor list differs.
   */
  AbstractTablePageData getLcmListingProductTableData(LcmListingProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getAllLcmProductTableData(AllLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmProductHistoryTableData(LcmProductHistoryTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmProductLinkTableData(LcmProductLinkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmProductTableData(CompanyLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmProductTableData(PersonLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmListingLcmProductTableData(LcmListingLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmProductCondensedLcmProductTableData(LcmProductCondensedLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Its parameter class is imported from the company package rather than this product package,
   * unlike every other loader here.
   */
  AbstractTablePageData getGroupStructureLcmProductTableData(GroupStructureLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmContractLcmProductTableData(LcmContractLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
