// Stand-in for the host platform's ItemSummaryHtmlFieldDescriptor: an item summary field shown as an html template whose ${name} placeholders are filled from attributes.
package com.drasavo.crm.shared.core.itemsummary.html;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemSummaryHtmlFieldDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final List<ItemSummaryHtmlAttributeDescriptor> m_attributeList = new ArrayList<ItemSummaryHtmlAttributeDescriptor>();
  private String m_html;

  public List<ItemSummaryHtmlAttributeDescriptor> getAttributeList() {
    return m_attributeList;
  }

  public String getHtml() {
    return m_html;
  }

  public void setHtml(String html) {
    m_html = html;
  }

  /**
   * A placeholder of the template: filled from a column of the data row, or a custom variable when it has no column.
   */
  public static class ItemSummaryHtmlAttributeDescriptor implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String m_placeholderName;
    private final CustomColumnDescriptor m_colDesc;

    public ItemSummaryHtmlAttributeDescriptor(String placeholderName, CustomColumnDescriptor colDesc) {
      m_placeholderName = placeholderName;
      m_colDesc = colDesc;
    }

    public String getPlaceholderName() {
      return m_placeholderName;
    }

    public CustomColumnDescriptor getColDesc() {
      return m_colDesc;
    }
  }
}
