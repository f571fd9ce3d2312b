// Stand-in for the host platform's ReadCodePermission: permission to read codes (of a partition or one code).
package com.drasavo.crm.shared.core.configuration.code;

import java.security.BasicPermission;

public class ReadCodePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_uid;

  public ReadCodePermission() {
    this(null);
  }

  /**
   * @param uid
   *          the partition (or code) the permission is asked for; null for any
   */
  public ReadCodePermission(Uid uid) {
    super(ReadCodePermission.class.getName());
    m_uid = uid;
  }

  public Uid getUid() {
    return m_uid;
  }
}
