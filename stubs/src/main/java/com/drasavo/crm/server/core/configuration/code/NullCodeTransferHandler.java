// Stand-in for the host platform's null code transfer handler: codes that move without data of their own (only the item is recorded).
package com.drasavo.crm.server.core.configuration.code;

import java.util.Collections;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;

public class NullCodeTransferHandler implements ICodeTransferHandler {

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<?> codeTypeClass) throws ProcessingException {
    item.setProperty("handler", getClass().getName());
    session.addItem(item);
    return Collections.singleton(item);
  }

  @Override
  public void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    session.addItem(item);
  }
}
