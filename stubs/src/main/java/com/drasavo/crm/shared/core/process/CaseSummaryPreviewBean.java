// Stand-in for the host platform's CaseSummaryPreviewBean: the HTML preview of one entry of a case summary (a case step, communication, ...).
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

import com.drasavo.crm.shared.core.domain.IDomainKey;

public class CaseSummaryPreviewBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private IDomainKey m_itemKey;
  private String m_htmlDisplayValue;

  public IDomainKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainKey itemKey) {
    m_itemKey = itemKey;
  }

  public String getHtmlDisplayValue() {
    return m_htmlDisplayValue;
  }

  public void setHtmlDisplayValue(String htmlDisplayValue) {
    m_htmlDisplayValue = htmlDisplayValue;
  }
}
