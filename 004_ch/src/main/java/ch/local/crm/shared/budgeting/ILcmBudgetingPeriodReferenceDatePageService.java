/*
 * Declares the single query of the reference date page, whose rows hold growth values per product
 * type.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodReferenceDatePageService.
 */
public interface ILcmBudgetingPeriodReferenceDatePageService extends IService {

  /**
   * The product type Uids are passed apart from the param; they are the keys that the rows' growth
   * value maps can hold.
   */
  AbstractTablePageData getAllLcmBudgetingPeriodReferenceDateTablePageData(AllLcmBudgetingPeriodReferenceDateTablePageParam param, Set<Uid> productTypeUids, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
