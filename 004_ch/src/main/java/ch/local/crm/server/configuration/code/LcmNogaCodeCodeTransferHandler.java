/*
 * Plugs NOGA codes into configuration export and import. Export loads a code by key in the current
 * partition, and import creates or stores the form data it gets. Each step goes through
 * ILcmNogaCodeCodeProcessService, so the same permission checks and code type reloads apply as for
 * a user working in the forms.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.shared.configuration.code.ILcmNogaCodeCodeProcessService;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormParam;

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

public class LcmNogaCodeCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item,
      Uid codeKey)
          throws ProcessingException {
    // The current partition is used because the export session and item are not used to choose
    // one.
    LcmNogaCodeCodeFormParam formParam = DomainRegistry.newFormParam(LcmNogaCodeCodeFormParam.class,
        PartitionUid.get());
    formParam.setKey(codeKey);
    return SERVICES.getService(ILcmNogaCodeCodeProcessService.class).load(formParam);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    // The process service checks create permission against the owner field carried in the imported
    // data.
    SERVICES.getService(ILcmNogaCodeCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    // Store looks up the NOGA entity by the data's code uid and fails with a VetoException if it
    // is missing.
    SERVICES.getService(ILcmNogaCodeCodeProcessService.class).store(data);
  }
}
