/*
 * Declares the single query of the product type growth target page.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodProductTypePageService.
 */
public interface ILcmBudgetingPeriodProductTypePageService extends IService {

  /**
   * Rows are filtered by the param's Uids and by the search form data. The given descriptors
   * decide which custom column values each row carries.
   */
  AbstractTablePageData getAllLcmBudgetingPeriodProductTypeTablePageData(AllLcmBudgetingPeriodProductTypeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptor) throws ProcessingException;
}
