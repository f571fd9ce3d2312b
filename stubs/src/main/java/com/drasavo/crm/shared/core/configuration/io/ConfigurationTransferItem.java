// Stand-in for the host platform's configuration transfer item: one configuration item (e.g. a code) moved between systems, with its data and properties.
package com.drasavo.crm.shared.core.configuration.io;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.drasavo.crm.shared.core.domain.IDomainKey;

public class ConfigurationTransferItem implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKey m_sourceSystemDomainKey;
  private Serializable m_data;
  private final Map<String, String> m_properties = new HashMap<String, String>();

  public ConfigurationTransferItem() {
  }

  public ConfigurationTransferItem(IDomainKey sourceSystemDomainKey) {
    m_sourceSystemDomainKey = sourceSystemDomainKey;
  }

  public IDomainKey getSourceSystemDomainKey() {
    return m_sourceSystemDomainKey;
  }

  public void setSourceSystemDomainKey(IDomainKey key) {
    m_sourceSystemDomainKey = key;
  }

  public Serializable getData() {
    return m_data;
  }

  public void setData(Serializable data) {
    m_data = data;
  }

  public String getProperty(String name) {
    return m_properties.get(name);
  }

  public void setProperty(String name, Object value) {
    m_properties.put(name, value != null ? value.toString() : null);
  }
}
