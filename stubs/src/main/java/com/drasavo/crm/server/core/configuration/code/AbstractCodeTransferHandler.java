// Stand-in for the host platform's code transfer handler base: the item carries the code's form data; import creates the code or stores it when it exists.
package com.drasavo.crm.server.core.configuration.code;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;

public abstract class AbstractCodeTransferHandler<T extends Serializable> implements ICodeTransferHandler {

  protected abstract T loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid codeKey) throws ProcessingException;

  protected abstract void createData(ConfigurationImportSession session, ConfigurationTransferItem item, T data) throws ProcessingException;

  protected abstract void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, T data) throws ProcessingException;

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<?> codeTypeClass) throws ProcessingException {
    item.setData(loadData(session, item, (Uid) item.getSourceSystemDomainKey()));
    item.setProperty("handler", getClass().getName());
    session.addItem(item);
    return Collections.singleton(item);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    T data = (T) item.getData();
    Object key = item.getSourceSystemDomainKey();
    if (key != null && JPA.exists(BsiUc.class, (Uid) key)) {
      storeData(session, item, data);
    }
    else {
      createData(session, item, data);
    }
    session.addItem(item);
  }
}
