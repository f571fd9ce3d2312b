/*
 * Lets complaint cause codes take part in configuration export and import through
 * AbstractCodeTransferHandler. All three hooks route through ILcmComplaintCauseCodeProcessService,
 * so transferred codes pass the same permission checks and code type reloads, and the same causer
 * and category handling, as forms edited by hand.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.ILcmComplaintCauseCodeProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormParam;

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

public class LcmComplaintCauseCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem transferItem, Uid uid) throws ProcessingException {
    // The load param uses the partition of the current context and takes the transferred uid as
    // its key.
    LcmComplaintCauseCodeFormParam param = DomainRegistry.newFormParam(LcmComplaintCauseCodeFormParam.class, PartitionUid.get());
    param.setKey(uid);
    // The exported data therefore includes the causer selection and category.
    return SERVICES.getService(ILcmComplaintCauseCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    // New codes are imported through create, and the returned uid-only form is ignored.
    SERVICES.getService(ILcmComplaintCauseCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    // Existing codes are imported through store, which also deletes causer rows absent from the
    // imported selection.
    SERVICES.getService(ILcmComplaintCauseCodeProcessService.class).store(formData);
  }

}
