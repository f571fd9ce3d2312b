/*
 * Connects directory edition codes to the generic configuration export and import. Export loads a
 * code by key, and import either creates or stores the given form data. Each path goes through
 * ILcmDirectoryEditionCodeProcessService rather than the base service, so the process service's
 * permission checks and code type reload apply as they do for form edits.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.ILcmDirectoryEditionCodeProcessService;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormParam;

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

public class LcmDirectoryEditionCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The parameter is bound to the current partition from PartitionUid.get(), and only the key is
    // set on it.
    LcmDirectoryEditionCodeFormParam param = DomainRegistry.newFormParam(LcmDirectoryEditionCodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    return SERVICES.getService(ILcmDirectoryEditionCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Creation and update call different service methods; the form data is passed on as received.
    SERVICES.getService(ILcmDirectoryEditionCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ILcmDirectoryEditionCodeProcessService.class).store(data);
  }
}
