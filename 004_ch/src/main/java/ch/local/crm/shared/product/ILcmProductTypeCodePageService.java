/*
 * Loads the table data of the product type code page from its parameter, search form data and
 * custom column descriptors; the result is typed as the generic table page data, so the caller
 * casts it.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductTypeCodePageService.
 */
public interface ILcmProductTypeCodePageService extends IService {

  AbstractTablePageData getProductTypeCodeTableData(LcmProductTypeCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
