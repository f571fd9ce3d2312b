// Stand-in for the host platform's PlaceholderValue: the text a template placeholder is replaced by, plain or HTML.
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

public class PlaceholderValue implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_value;
  private final boolean m_html;

  /**
   * A plain text value.
   */
  public PlaceholderValue(String value) {
    this(value, false);
  }

  public PlaceholderValue(String value, boolean html) {
    m_value = value;
    m_html = html;
  }

  public String getValue() {
    return m_value;
  }

  public boolean isHtml() {
    return m_html;
  }
}
