// Stand-in for the host platform's AttributeBean: the value of one configured attribute of an item, read as the type its definition names.
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;

public class AttributeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final AttributeDefinition m_attributeDefinition;
  private final Object m_value;

  public AttributeBean(AttributeDefinition attributeDefinition, Object value) {
    m_attributeDefinition = attributeDefinition;
    m_value = value;
  }

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public Object getValue() {
    return m_value;
  }

  /** The value as a number (checkbox values are 0 or 1), null if there is none. */
  public Long getValueLong() {
    return m_value instanceof Number ? Long.valueOf(((Number) m_value).longValue()) : m_value instanceof Boolean ? Long.valueOf((Boolean) m_value ? 1 : 0) : null;
  }

  public Date getValueDate() {
    return m_value instanceof Date ? (Date) m_value : null;
  }

  public BigDecimal getValueDecimal() {
    return m_value instanceof BigDecimal ? (BigDecimal) m_value : m_value instanceof Number ? new BigDecimal(m_value.toString()) : null;
  }

  public String getValueString() {
    return m_value instanceof String ? (String) m_value : null;
  }

  /** The value of a smartfield: a code uid or another domain key. */
  public Object getValueDomainKey() {
    return m_value instanceof String || m_value instanceof Number || m_value instanceof Date ? null : m_value;
  }

  /** The chosen values of a listbox attribute, null if none. */
  public Uid[] getValueListAttributeValueKey() {
    return m_value instanceof Uid[] ? (Uid[]) m_value : null;
  }

  /**
   * The value as text: the text of a code, a date with time, a number or text as is; null for no value.
   */
  public String getDisplayText() {
    if (m_value instanceof Uid) {
      return CoreUtility.getCodeText((Uid) m_value);
    }
    if (m_value instanceof Date) {
      return DateUtility.formatDateTime((Date) m_value);
    }
    return m_value != null ? m_value.toString() : null;
  }
}
