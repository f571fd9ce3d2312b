/*
 * Declares the queries behind the budgeting period pages. They return the period list, the user's
 * own periods and a period's change history, each driven by its own page param.
 */
package ch.local.crm.shared.budgeting;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodPageService.
 */
public interface ILcmBudgetingPeriodPageService extends IService {

  AbstractTablePageData getBudgetingPeriodPageData(LcmBudgetingPeriodCodeTablePageParam pageParam) throws ProcessingException;

  /**
   * Unlike the other two methods, this one declares no checked ProcessingException.
   */
  AbstractTablePageData getOwnBudgetingPeriodPageData(OwnLcmBudgetingPeriodCodeTablePageParam pageParam);

  AbstractTablePageData getBudgetingPeriodHistoryPageData(LcmBudgetingPeriodChangeTablePageParam pageParam) throws ProcessingException;
}
