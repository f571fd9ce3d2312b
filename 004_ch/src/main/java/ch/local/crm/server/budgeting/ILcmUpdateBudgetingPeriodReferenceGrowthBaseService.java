/*
 * Declares one server call that updates the growth for a single period, reference date, product
 * type and sales key, taking the new and old percent and a change type that match the columns of
 * IBsiXBudgetingPeriodReferenceGrowthChange.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmUpdateBudgetingPeriodReferenceGrowthBaseService extends IService {

  void updateBudgetReferenceGrowth(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal growthInPercent, BigDecimal oldGrowthInPercent, int changeType)
      throws ProcessingException;

}
