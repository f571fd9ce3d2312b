/*
 * Connects directory codes to configuration export and import. loadData reads a directory code by
 * key for export, while createData and storeData write imported data. All three go through
 * ILcmDirectoryCodeProcessService, so the same permission checks and code type reloads apply as
 * for edits made in the form. The session and item arguments are not used.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.ILcmDirectoryCodeProcessService;
import ch.local.crm.shared.directory.LcmDirectoryCodeFormParam;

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

public class LcmDirectoryCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {
	
	@Override
	protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
		// The param carries the current partition, and the key selects the directory. The read
		// permission is then checked against that key by the process service.
		LcmDirectoryCodeFormParam param = DomainRegistry.newFormParam(LcmDirectoryCodeFormParam.class, PartitionUid.get());
		param.setKey(key);
		return SERVICES.getService(ILcmDirectoryCodeProcessService.class).load(param);
	}
	
	@Override
	protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		SERVICES.getService(ILcmDirectoryCodeProcessService.class).create(data);
	}
	
	@Override
	protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		SERVICES.getService(ILcmDirectoryCodeProcessService.class).store(data);
	}
}
