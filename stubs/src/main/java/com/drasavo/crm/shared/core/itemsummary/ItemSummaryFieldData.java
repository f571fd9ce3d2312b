// Stand-in for the host platform's ItemSummaryFieldData: the loaded data of one item summary field (its data row and the rendered html).
package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;

public class ItemSummaryFieldData implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Object[] m_dataRow;
  private final String m_html;

  public ItemSummaryFieldData(Object[] dataRow, String html) {
    m_dataRow = dataRow;
    m_html = html;
  }

  public Object[] getDataRow() {
    return m_dataRow;
  }

  public String getHtml() {
    return m_html;
  }
}
