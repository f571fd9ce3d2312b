// Stand-in for the host platform's code of a code type kept in the code table: its uid, text, external key, active flag and value uid as read from BsiUc.
package com.drasavo.crm.shared.core.configuration.code;

public class SqlCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  private final Uid m_uid;
  private final String m_text;
  private final String m_extKey;
  private final boolean m_active;
  private final Uid m_valueUid;

  public SqlCode(Uid uid, String text, String extKey, boolean active) {
    this(uid, text, extKey, active, null);
  }

  public SqlCode(CoreCodeRow row) {
    this(row.getKey(), row.getText(), row.getExtKey(), row.isActive(), row.getValueUid());
  }

  private SqlCode(Uid uid, String text, String extKey, boolean active, Uid valueUid) {
    m_uid = uid;
    m_text = text;
    m_extKey = extKey;
    m_active = active;
    m_valueUid = valueUid;
  }

  /**
   * The uid the code refers to (its value uid in the code table), null if none.
   */
  public Uid getValueUid() {
    return m_valueUid;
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
