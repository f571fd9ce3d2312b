/*
 * Connects product type codes to configuration export and import. Every transfer goes through the
 * product type code process service, so the same permission checks and code type reloads apply as
 * for the form. Export loads a code by key in the current partition. Import passes the received
 * form data to create or store.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmProductTypeCodeProcessService;
import ch.local.crm.shared.product.LcmProductTypeCodeFormParam;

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

public class LcmProductTypeCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The parameter is built for the current partition and the exported key. load throws a
    // VetoException if read rights on that key are missing.
    LcmProductTypeCodeFormParam param = DomainRegistry.newFormParam(LcmProductTypeCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(ILcmProductTypeCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create returns new form data holding only the code uid, and that result is not used here.
    SERVICES.getService(ILcmProductTypeCodeProcessService.class).create(data);

  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ILcmProductTypeCodeProcessService.class).store(data);

  }

}
