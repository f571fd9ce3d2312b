// Stand-in for the host platform's CodeTransferServerDomainAdapter: exports a code (configuration transfer) through the transfer handler of its code type.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;

import org.eclipse.scout.commons.exception.ProcessingException;

public class CodeTransferServerDomainAdapter {

  /**
   * Exports the code the item names (a Uid) with the best matching handler of its code type; each exported item
   * records the code type id and the handler class for the import.
   */
  public void export(ConfigurationExportSession session, ConfigurationTransferItem item) throws ProcessingException {
    if (!(item.getSourceSystemDomainKey() instanceof Uid)) {
      throw new ProcessingException("key is null or unsupported [" + item.getSourceSystemDomainKey() + "]");
    }
    Uid key = (Uid) item.getSourceSystemDomainKey();
    Class<? extends ICoreCodeType> codeTypeClass = key.getCodeTypeClass();
    if (codeTypeClass == null) {
      throw new ProcessingException("Cannot determine code type for code key: " + key);
    }
    ICodeTransferHandler handler = ServerDomainRegistry.getBestMatchingCodeTransferHandler(session, codeTypeClass, key);
    for (ConfigurationTransferItem i : handler.exportCodeItem(session, item, codeTypeClass)) {
      i.setProperty("codeTypeId", CoreUtility.getCodeTypeId(codeTypeClass) + "");
      i.setProperty("codeTypeTransferHandler", handler.getClass().getName());
    }
  }
}
