package ch.local.crm.shared.budgeting;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodReferenceDatePageService.
 */
public interface ILcmBudgetingPeriodReferenceDatePageService extends IService {


}
