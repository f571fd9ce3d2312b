/*
 * Serves the create, load and store operations for budgeting-period codes. Each operation first
 * checks a generic code permission and then a budgeting-period permission. If either check fails
 * it throws a VetoException with a localized message; otherwise the work is delegated to
 * ILcmBudgetingPeriodCodeBaseService. Form data instances are always obtained from DomainRegistry
 * rather than constructed directly. Create and store answer with a new form data carrying only the
 * code uid, and only create refreshes the cached code type.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.CreateBudgetingPeriodPermission;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodCodeProcessService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormParam;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeRow;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeType;
import ch.local.crm.shared.budgeting.ReadBudgetingPeriodPermission;
import ch.local.crm.shared.budgeting.UpdateBudgetingPeriodPermission;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmBudgetingPeriodCodeProcessService extends AbstractService implements ILcmBudgetingPeriodCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(LcmBudgetingPeriodCodeFormParam formParam) throws ProcessingException {
    // Both checks must pass before any form data is allocated. Here the partition comes from the
    // caller's parameter, whereas create takes the code permission scope from the owner field and
    // the budgeting-period scope from the current partition.
    if (!CoreAccess.check(new CreateCodePermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    if (!CoreAccess.check(new CreateBudgetingPeriodPermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(LcmBudgetingPeriodCodeFormData.class);
    // The base service fills the freshly created formData in place, which is why that same
    // instance is returned.
    SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    LcmBudgetingPeriodCodeFormData budgetingPeriodCodeFormData = (LcmBudgetingPeriodCodeFormData) formData;
    // The code permission is scoped to the value of the submitted owner field, and the
    // budgeting-period permission to PartitionUid.get().
    if (!CoreAccess.check(new CreateCodePermission(budgetingPeriodCodeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    if (!CoreAccess.check(new CreateBudgetingPeriodPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The result below reads the code uid from the submitted data after this call, so any uid set
    // during create is what the caller receives.
    SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).create(budgetingPeriodCodeFormData);

    // This runs only after the base create returned without an exception, so lookups of the code
    // type see the new code and never see a failed one.
    CODES.reloadCodeType(LcmBudgetingPeriodCodeType.class);

    // The fresh instance means none of the submitted values are echoed back; the caller gets just
    // the identifier.
    LcmBudgetingPeriodCodeFormData result = DomainRegistry.newFormData(LcmBudgetingPeriodCodeFormData.class);
    result.setCodeUid(budgetingPeriodCodeFormData.getCodeUid());
    return result;
  }

  @Override
  public AbstractFormData load(LcmBudgetingPeriodCodeFormParam formParam) throws ProcessingException {
    // The key is the uid of the code to read. The code read permission is checked against this
    // uid, while the budgeting-period read permission is checked against the param's partition.
    Uid codeUid = formParam.getKey();
    if (!CoreAccess.check(new ReadCodePermission(codeUid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (!CoreAccess.check(new ReadBudgetingPeriodPermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmBudgetingPeriodCodeFormData.class);
    SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    LcmBudgetingPeriodCodeFormData budgetingPeriodCodeFormData = (LcmBudgetingPeriodCodeFormData) formData;
    // Store checks update rights on the specific code uid rather than on an owner, plus the
    // budgeting-period update permission for the current partition.
    if (!CoreAccess.check(new UpdateCodePermission(budgetingPeriodCodeFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    if (!CoreAccess.check(new UpdateBudgetingPeriodPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // Unlike create, no code type reload follows, so cached lookups keep their earlier state.
    SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).store(budgetingPeriodCodeFormData);

    LcmBudgetingPeriodCodeFormData result = DomainRegistry.newFormData(LcmBudgetingPeriodCodeFormData.class);
    result.setCodeUid(budgetingPeriodCodeFormData.getCodeUid());
    return result;
  }

  @Override
  public <T extends LcmBudgetingPeriodCodeRow> List<T> loadBudgetingPeriodCodes(Class<T> types) throws ProcessingException {
    // Delegates straight to the base service with no permission check; the class argument selects
    // the row type of the returned list.
    return SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).loadBudgetingPeriodCodes(types);
  }
}
