// Stand-in for the host platform's configuration import session: the items of one configuration import run.
package com.drasavo.crm.server.core.configuration.io;

import java.util.ArrayList;
import java.util.List;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;

public class ConfigurationImportSession {
  private final List<ConfigurationTransferItem> m_items = new ArrayList<ConfigurationTransferItem>();

  public List<ConfigurationTransferItem> getItems() {
    return m_items;
  }

  public void addItem(ConfigurationTransferItem item) {
    m_items.add(item);
  }
}
