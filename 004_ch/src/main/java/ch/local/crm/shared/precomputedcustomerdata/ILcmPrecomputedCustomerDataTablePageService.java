/*
 * Declares the one server call that loads the table page of precomputed customer data columns.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmPrecomputedCustomerDataTablePageService.
 */
public interface ILcmPrecomputedCustomerDataTablePageService extends IService {

  /**
   * Has the same shape as the person page calls: page parameter, search form data and custom
   * column list in, generic table page data out.
   */
  AbstractTablePageData getLcmPrecomputedCustomerDataTableData(LcmPrecomputedCustomerDataTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
