// Stand-in for the host platform's AbstractCoreCode: base class of the codes of an AbstractCoreCodeType; a code's id is its static UID field.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public abstract class AbstractCoreCode extends AbstractCode<Uid> implements ICoreCode {
  private static final long serialVersionUID = 1L;

  private String m_extKey;
  private String m_text;

  /**
   * The value of the public static field UID of this code's class.
   */
  @Override
  public Uid getId() {
    try {
      return (Uid) getClass().getField("UID").get(null);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass().getName() + " has no static field UID", e);
    }
  }

  /**
   * The ext key of the code's row in the code table, else the declared one.
   */
  @Override
  public String getExtKey() {
    return m_extKey != null ? m_extKey : super.getExtKey();
  }

  public void setExtKeyInternal(String extKey) {
    m_extKey = extKey;
  }

  /**
   * The text of the code's row in the code table, else the declared one.
   */
  @Override
  public String getText() {
    return m_text != null ? m_text : super.getText();
  }

  public void setTextInternal(String text) {
    m_text = text;
  }
}
