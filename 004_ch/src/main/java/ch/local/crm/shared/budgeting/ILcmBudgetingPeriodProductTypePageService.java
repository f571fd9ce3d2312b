package ch.local.crm.shared.budgeting;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodProductTypePageService.
 */
public interface ILcmBudgetingPeriodProductTypePageService extends IService {


}
