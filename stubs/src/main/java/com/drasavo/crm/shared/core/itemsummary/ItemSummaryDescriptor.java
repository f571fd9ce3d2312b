// Stand-in for the host platform's ItemSummaryDescriptor: the layout of an item summary (its fields by id) and the columns its data row loads.
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ItemSummaryDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Map<String, Serializable> m_fieldDescriptors = new LinkedHashMap<String, Serializable>();
  private CustomColumnDescriptor m_globalColDesc;

  public Map<String, Serializable> getFieldDescriptors() {
    return m_fieldDescriptors;
  }

  public CustomColumnDescriptor getGlobalColDesc() {
    return m_globalColDesc;
  }

  public void setGlobalColDesc(CustomColumnDescriptor globalColDesc) {
    m_globalColDesc = globalColDesc;
  }
}
