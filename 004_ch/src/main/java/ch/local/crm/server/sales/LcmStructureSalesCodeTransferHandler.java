/*
 * Plugs sales structure codes into the configuration transfer of AbstractCodeTransferHandler.
 * Export loads the form data of one code by key in the current partition. Import passes the form
 * data to either create or store. All three steps go through ILcmStructureSalesCodeProcessService,
 * so each one is subject to that service's permission checks and vetoes.
 */
package ch.local.crm.server.sales;

import ch.local.crm.shared.sales.ILcmStructureSalesCodeProcessService;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormParam;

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

public class LcmStructureSalesCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession context, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // Builds the form param for the partition returned by PartitionUid.get(), then sets the
    // exported key so that load reads exactly this code.
    LcmStructureSalesCodeFormParam formParam = DomainRegistry.newFormParam(LcmStructureSalesCodeFormParam.class, PartitionUid.get());
    formParam.setKey(key);

    return SERVICES.getService(ILcmStructureSalesCodeProcessService.class).load(formParam);
  }

  @Override
  protected void createData(ConfigurationImportSession context, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    // Discards the form data that create returns, which holds only the new code uid.
    SERVICES.getService(ILcmStructureSalesCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession context, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ILcmStructureSalesCodeProcessService.class).store(formData);
  }
}
