// Stand-in for the host platform's code transfer handler: exports and imports the codes of a code type.
package com.drasavo.crm.server.core.configuration.code;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;

public interface ICodeTransferHandler {

  Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<?> codeTypeClass) throws ProcessingException;

  void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException;
}
