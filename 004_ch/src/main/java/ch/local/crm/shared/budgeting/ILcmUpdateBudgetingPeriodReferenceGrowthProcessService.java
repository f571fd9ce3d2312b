/*
 * Declares loading and storing the growth values of a budgeting period reference, plus a check of
 * whether a reference date may still change.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmUpdateBudgetingPeriodReferenceGrowthProcessService.
 */
public interface ILcmUpdateBudgetingPeriodReferenceGrowthProcessService extends IService {

  AbstractFormData load(LcmUpdateBudgetingPeriodReferenceGrowthFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Answers for one reference within one partition and declares no checked exception.
   */
  boolean isReferenceDateUpdateable(LcmBudgetingPeriodReferenceKey budgetingReferenceKey, Uid partitionUid);
}
