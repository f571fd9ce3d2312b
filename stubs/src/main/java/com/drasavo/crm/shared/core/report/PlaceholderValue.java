// Stand-in for the host platform's PlaceholderValue: the text a template placeholder is replaced by, plain or HTML.
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

import org.eclipse.scout.commons.HTMLUtility;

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

  public String getSingleValue() {
    return m_value;
  }

  public boolean isHtmlEncoded() {
    return m_html;
  }

  /**
   * The value as plain text (HTML values without their markup), "" for none.
   */
  public String getTransformedSingleValue() {
    if (m_value == null) {
      return "";
    }
    return m_html ? HTMLUtility.getPlainText(m_value) : m_value;
  }

  public PlaceholderValueType getType() {
    return PlaceholderValueType.SINGLE_VALUE;
  }

  /**
   * The kinds of values; a value of this stand-in is always a single text.
   */
  public enum PlaceholderValueType {
    SINGLE_VALUE
  }
}
