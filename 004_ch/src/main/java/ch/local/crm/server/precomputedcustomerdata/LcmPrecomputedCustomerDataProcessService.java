/*
 * Server entry point for managing precomputed customer data columns: each operation checks a
 * permission where required and then delegates to ILcmPrecomputedCustomerDataBaseService. Create
 * and store reload the column code type after the base service returns, so cached column codes
 * match the stored definitions. Store, delete, activate and deactivate all require the update
 * permission, create requires create, and loading a descriptor requires read. isJobRunning asks
 * the job service about the user-column job by its JOB_ID.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.server.common.monitoring.ILcmJobBaseService;
import ch.local.crm.shared.precomputedcustomerdata.CreateLcmPrecomputedCustomerDataColumnPermission;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataCodeFormData;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;
import ch.local.crm.shared.precomputedcustomerdata.ReadLcmPrecomputedCustomerDataColumnPermission;
import ch.local.crm.shared.precomputedcustomerdata.UpdateLcmPrecomputedCustomerDataColumnPermission;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmPrecomputedCustomerDataProcessService extends AbstractService implements
    ILcmPrecomputedCustomerDataProcessService {

  @Override
  public LcmPrecomputedCustomerDataCodeFormData create(LcmPrecomputedCustomerDataCodeFormData calculatorFormData) throws ProcessingException {
    // The check runs before any delegation, so a refused caller gets a VetoException and nothing
    // is written.
    if (!CoreAccess.check(new CreateLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // The form data returned by the base service replaces the argument and is what the caller
    // receives.
    calculatorFormData = SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).create(calculatorFormData);
    // Runs only after a successful create; if the base service throws, the cache is not reloaded.
    CODES.reloadCodeTypes(LcmPrecomputedCustomerDataColumnCodeType.class);
    return calculatorFormData;
  }

  @Override
  public LcmPrecomputedCustomerDataCodeFormData store(CodeFormParam param, LcmPrecomputedCustomerDataCodeFormData calculatorFormData, boolean searchFormChanged, boolean namesChanged) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    calculatorFormData = SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).store(param, calculatorFormData, searchFormChanged, namesChanged);
    // As with create, the reload happens only after the store succeeds.
    CODES.reloadCodeTypes(LcmPrecomputedCustomerDataColumnCodeType.class);
    return calculatorFormData;
  }

  @Override
  public CustomColumnDescriptor loadColumnDescriptor(Uid customColumnKey) throws ProcessingException {
    if (!CoreAccess.check(new ReadLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    return SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).loadColumnDescriptor(customColumnKey);
  }

  @Override
  public ColumnCalculationStatus recalculateUserColumns(long maxTimeInMillis) throws ProcessingException {
    // The time budget is passed on unchanged; the scheduled job passes Long.MAX_VALUE when no
    // maximum duration is configured.
    return SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).recalculateUserColumns(maxTimeInMillis);
  }

  @Override
  public void recalculateSystemColumns() throws ProcessingException {
    SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).recalculateSystemColumns();
  }

  @Override
  public void delete(Uid uid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).delete(uid);
  }

  @Override
  public boolean isJobRunning() {
    // Only the user-column job's key is checked, so a running system-column job does not make this
    // return true.
    return SERVICES.getService(ILcmJobBaseService.class).isJobRunning(JobKey.create(LcmComputePrecomputedUserCustomerDataJob.JOB_ID));
  }

  @Override
  public void activate(Uid[] selectedValues) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // The selected uids are passed on with no null or empty check here.
    SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).activate(selectedValues);
  }

  @Override
  public void deactivate(Uid[] selectedValues) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmPrecomputedCustomerDataColumnPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ILcmPrecomputedCustomerDataBaseService.class).deactivate(selectedValues);
  }
}
