// Stand-in for the host platform's CoreCodeRow: one code of the code table as a row bean.
package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

public class CoreCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Long m_codeTypeId;
  private String m_text;
  private String m_extKey;
  private Long m_sortcode;
  private boolean m_active;
  private boolean m_enabled = true;
  private Uid m_parentKey;
  private Double m_valueDecimal;
  private Uid m_valueUid;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  public void setCodeTypeId(Long codeTypeId) {
    m_codeTypeId = codeTypeId;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getExtKey() {
    return m_extKey;
  }

  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }

  public Long getSortcode() {
    return m_sortcode;
  }

  public void setSortcode(Long sortcode) {
    m_sortcode = sortcode;
  }

  public boolean isActive() {
    return m_active;
  }

  public void setActive(boolean active) {
    m_active = active;
  }

  public Uid getParentKey() {
    return m_parentKey;
  }

  public void setParentKey(Uid parentKey) {
    m_parentKey = parentKey;
  }

  public Double getValueDecimal() {
    return m_valueDecimal;
  }

  public void setValueDecimal(Double valueDecimal) {
    m_valueDecimal = valueDecimal;
  }

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  /**
   * Whether the row can be chosen (a disabled code is shown but not selectable).
   */
  public boolean isEnabled() {
    return m_enabled;
  }

  public void setEnabled(boolean enabled) {
    m_enabled = enabled;
  }
}
