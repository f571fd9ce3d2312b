/*
 * Exports one code as configuration transfer items. The key must be a Uid, and the master
 * partition code is skipped with a warning. Four process-parameter and end-step UIDs are exported
 * under ProcessCodeType through the handler registered for NullCodeTransferHandler. Every other
 * code uses its own code type and the handler the registry picks as best matching for the session.
 * Each item the handler returns is tagged with the code type ID and the handler's class name for
 * the import side.
 */
package ch.local.crm.server.core.configuration.code;

import ch.local.crm.shared.process.LcmProcessCodeType;

import com.drasavo.crm.server.core.configuration.code.CodeTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.code.ICodeTransferHandler;
import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class LcmCodeTransferServerDomainAdapter extends CodeTransferServerDomainAdapter {

	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCodeTransferServerDomainAdapter.class);

	public void export(ConfigurationExportSession session, ConfigurationTransferItem item) throws ProcessingException {
		IDomainKey key = item.getSourceSystemDomainKey();
		// instanceof is false for null, so this one check rejects both a missing key and a non-Uid
		// key.
		if (!(key instanceof Uid)) {
			throw new ProcessingException("key is null or unsupported [" + (key == null ? "null" : key.getClass()) + "]");
		}
		// Code of master partition can never be exported
		if (CompareUtility.equals(key, PartitionCodeType.MasterPartitionCode.UID)) {
			LOG.warn("Master partition key cannot be exported. Ignoring");
			return;
		}
		// These UIDs are not resolved through their own code type class; they take the fixed
		// ProcessCodeType path below.
		boolean specialCode = CompareUtility.isOneOf(key, ProcessCodeType.END_PROCESS_STEP_UID, ProcessCodeType.PROCESS_CASE_PARAMETER_UID, ProcessCodeType.PROCESS_PERSON_PARAMETER_UID,
				LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID);

		Uid exportKey = (Uid) key;
		Class<? extends ICoreCodeType> codeTypeClass = null;
		long codeTypeId = 0L;
		if (specialCode) {
			codeTypeClass = ProcessCodeType.class;
			codeTypeId = ProcessCodeType.ID;

		} else {
			codeTypeClass = exportKey.getCodeTypeClass();
			codeTypeId = CoreUtility.getCodeTypeId(codeTypeClass);
		}

		// Only the non-special branch can reach this, when the Uid yields no code type class.
		if (codeTypeClass == null) {
			throw new ProcessingException("Cannot determine code type for code key: " + exportKey);
		}
		// find best matching handler
		ICodeTransferHandler codeTransferHandler = null;

		if (specialCode) {
			// Special codes always use the handler registered under NullCodeTransferHandler's
			// class name, looked up by that name.
			codeTransferHandler = ServerDomainRegistry.getCodeTransferHandler(NullCodeTransferHandler.class.getName());
		} else {
			// The choice depends on the session, the code type class and the specific key, not on
			// the class alone.
			codeTransferHandler = ServerDomainRegistry.getBestMatchingCodeTransferHandler(session, codeTypeClass, exportKey);
		}
		if (codeTransferHandler == null) {
			throw new ProcessingException("Did not found an appropriate code transfer handler for code type class [" + codeTypeClass.getName() + "]");
		}

		Set<ConfigurationTransferItem> exportedItems = codeTransferHandler.exportCodeItem(session, item, codeTypeClass);
		// Every returned item gets both properties. An empty set exports nothing and tags nothing.
		for (ConfigurationTransferItem i : exportedItems) {
			// generic props for import
			i.setProperty("codeTypeId", codeTypeId + "");
			i.setProperty("codeTypeTransferHandler", codeTransferHandler.getClass().getName());
		}
	}

}
