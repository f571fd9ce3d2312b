// Stand-in for the host platform's code of a code type kept in the code table: its uid, text, external key and active flag as read from BsiUc.
package com.drasavo.crm.shared.core.configuration.code;

public class SqlCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  private final Uid m_uid;
  private final String m_text;
  private final String m_extKey;
  private final boolean m_active;

  public SqlCode(Uid uid, String text, String extKey, boolean active) {
    m_uid = uid;
    m_text = text;
    m_extKey = extKey;
    m_active = active;
  }

  @Override
  public Uid getId() {
    return m_uid;
  }

  @Override
  protected String getConfiguredText() {
    return m_text;
  }

  @Override
  protected String getConfiguredExtKey() {
    return m_extKey;
  }

  @Override
  protected boolean getConfiguredActive() {
    return m_active;
  }
}
