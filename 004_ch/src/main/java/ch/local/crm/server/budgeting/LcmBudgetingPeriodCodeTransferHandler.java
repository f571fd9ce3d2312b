/*
 * Connects budgeting-period codes to the generic configuration export and import mechanism of
 * AbstractCodeTransferHandler. Export loads a code's form data through
 * ILcmBudgetingPeriodCodeProcessService. Import hands the form data back to that service's create
 * or store, so transfers pass the same permission checks as interactive editing. The base handler
 * decides which of createData and storeData runs.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodCodeProcessService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormParam;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class LcmBudgetingPeriodCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @SuppressWarnings("unchecked")
  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid codeUid)
      throws ProcessingException {
    // The param is bound to the current partition rather than to anything taken from the export
    // session.
    LcmBudgetingPeriodCodeFormParam formParam = DomainRegistry.newFormParam(LcmBudgetingPeriodCodeFormParam.class,
        PartitionUid.get());
    formParam.setKey(codeUid);

    // Throws a VetoException when the caller lacks read permission on the code or on budgeting
    // periods, which aborts the export of this item.
    return SERVICES.getService(ILcmBudgetingPeriodCodeProcessService.class).load(formParam);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData)
      throws ProcessingException {
    // The form data returned by create is discarded; import only needs the side effect, including
    // the code type reload.
    SERVICES.getService(ILcmBudgetingPeriodCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData)
      throws ProcessingException {
    SERVICES.getService(ILcmBudgetingPeriodCodeProcessService.class).store(formData);
  }
}
