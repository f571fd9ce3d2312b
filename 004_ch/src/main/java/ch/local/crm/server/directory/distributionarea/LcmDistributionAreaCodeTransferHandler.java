/*
 * Links distribution-area codes to configuration export and import. For export it loads a code's
 * form data in the current partition through the process service. For import it hands the data to
 * that service's create or store. The base handler decides which of the two is called, and the
 * process service's permission checks and cache reload also apply to transferred data.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.shared.directory.distributionarea.ILcmDistributionAreaCodeProcessService;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormParam;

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

public class LcmDistributionAreaCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid codeUid) throws ProcessingException {
    // The param uses the current partition and the exported code uid as key, so load checks read
    // permission for that partition.
    LcmDistributionAreaCodeFormParam param = DomainRegistry.newFormParam(LcmDistributionAreaCodeFormParam.class, PartitionUid.get());
    param.setKey(codeUid);
    return SERVICES.getService(ILcmDistributionAreaCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create checks create permission against the data's owner field and reloads the code-type
    // cache.
    SERVICES.getService(ILcmDistributionAreaCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // store checks the update permission and reloads the code-type cache, as for edits made in the
    // form.
    SERVICES.getService(ILcmDistributionAreaCodeProcessService.class).store(data);
  }
}
