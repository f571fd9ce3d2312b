/*
 * Plugs complaint category codes into the configuration export and import handled by
 * AbstractCodeTransferHandler. On export, a code's form data is loaded by uid. On import, form
 * data is either created or stored. Every step goes through
 * ILcmComplaintCategoryCodeProcessService, so the same permission checks and code type reloads
 * apply as for interactive edits.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.ILcmComplaintCategoryCodeProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormParam;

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

public class LcmComplaintCategoryCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem transferItem, Uid uid) throws ProcessingException {
    // The param is bound to the current partition from PartitionUid.get(), and the exported uid
    // becomes its key.
    LcmComplaintCategoryCodeFormParam param = DomainRegistry.newFormParam(LcmComplaintCategoryCodeFormParam.class, PartitionUid.get());
    param.setKey(uid);
    // The returned form data is what gets exported for this transfer item.
    return SERVICES.getService(ILcmComplaintCategoryCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    // This runs the create path, with its owner-based create permission; the uid reply from create
    // is not used here.
    SERVICES.getService(ILcmComplaintCategoryCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    // This runs the store path, which needs update permission on the code uid carried in the
    // imported form.
    SERVICES.getService(ILcmComplaintCategoryCodeProcessService.class).store(formData);
  }

}
