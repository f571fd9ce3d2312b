/*
 * Server side of the growth update form: load fills form data from the given parameter, and store
 * hands the edited values to the base update service. Both first require an updateable reference
 * date with the partition-level permission, then a permission check for the specific growth key;
 * failing either raises a veto.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.ILcmUpdateBudgetingPeriodReferenceGrowthProcessService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmUpdateBudgetingPeriodReferenceGrowthFormData;
import ch.local.crm.shared.budgeting.LcmUpdateBudgetingPeriodReferenceGrowthFormParam;
import ch.local.crm.shared.budgeting.UpdateLcmBudgetingPeriodProductSalesPermission;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmUpdateBudgetingPeriodReferenceGrowthProcessService extends AbstractService implements ILcmUpdateBudgetingPeriodReferenceGrowthProcessService {

  /**
   * The old and new values come straight from the parameter; nothing is read from the database
   * here.
   */
  @Override
  public AbstractFormData load(LcmUpdateBudgetingPeriodReferenceGrowthFormParam param) throws ProcessingException {
    if (isReferenceDateUpdateable(param.getBudgetingPeriodReferenceGrowthKey().getBudgetingPeriodReferenceKey(), param.getPartitionUid())
            && CoreAccess.check(new UpdateLcmBudgetingPeriodProductSalesPermission(param.getBudgetingPeriodReferenceGrowthKey()))) {
      LcmUpdateBudgetingPeriodReferenceGrowthFormData formData = DomainRegistry.newFormData(LcmUpdateBudgetingPeriodReferenceGrowthFormData.class);

      formData.setBudgetingPeriodReferenceGrowthKey(param.getBudgetingPeriodReferenceGrowthKey());
      formData.getOldValue().setValue(param.getOldGrowthInPercent());
      formData.getNewValue().setValue(param.getNewGrowthInPercent());

      return formData;
    }
    throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast fails for form data of any other type.
    LcmUpdateBudgetingPeriodReferenceGrowthFormData formData = (LcmUpdateBudgetingPeriodReferenceGrowthFormData)abstractFormData;

    // The check is repeated on store, so a reference date that is no longer in the future at save
    // time is refused; the partition here comes from PartitionUid.get() rather than from a
    // parameter.
    if (isReferenceDateUpdateable(formData.getBudgetingPeriodReferenceGrowthKey().getBudgetingPeriodReferenceKey(), PartitionUid.get())
            && CoreAccess.check(new UpdateLcmBudgetingPeriodProductSalesPermission(formData.getBudgetingPeriodReferenceGrowthKey()))) {
      // The selected option value is passed as the change type, which decides in the base service
      // whether values are kept, overwritten or increased.
      SERVICES.getService(ILcmUpdateBudgetingPeriodReferenceGrowthBaseService.class).updateBudgetReferenceGrowth(
              formData.getBudgetingPeriodReferenceGrowthKey()
              ,formData.getOldValue().getValue()
              ,formData.getNewValue().getValue()
              ,formData.getOptions().getValue()
        );
      return abstractFormData;
    }
    throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
  }

  /**
   * True only when the reference date is set, lies strictly after the current time and the quick
   * permission check passes for the given partition; a reference date equal to now counts as not
   * updateable.
   */
  @Override
  public boolean isReferenceDateUpdateable(LcmBudgetingPeriodReferenceKey budgetingReferenceKey, Uid partitionUid) {
    // permission is given and reference date is later than now
    if (budgetingReferenceKey.getReferenceDate() != null
        && budgetingReferenceKey.getReferenceDate().after(CoreUtility.now())
        && (CoreAccess.quickCheck(UpdateLcmBudgetingPeriodProductSalesPermission.class, partitionUid))) {
      return true;
    }
    else {
      return false;
    }
  }
}
