/*
 * Declares one server call per collection table page: all cases, by company, by person and by
 * invoice. Each call takes its own page parameter, form data and a list of custom column
 * descriptors. Each returns generic AbstractTablePageData and may throw ProcessingException.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCollectionPageService.
 */
public interface ILcmCollectionPageService extends IService {

  /**
   * formData is typed only as AbstractFormData, so the compiler accepts any form data class here.
   */
  AbstractTablePageData getAllLcmCollectionTableData(AllLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmCollectionTableData(CompanyLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmCollectionTableData(PersonLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmInvoiceLcmCollectionTableData(LcmInvoiceLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
