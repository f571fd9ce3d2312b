// Stand-in for the host platform's CreateCodePermission: permission to create codes (of a partition or one code).
package com.drasavo.crm.shared.core.configuration.code;

import java.security.BasicPermission;

public class CreateCodePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_uid;

  public CreateCodePermission() {
    this(null);
  }

  /**
   * @param uid
   *          the partition (or code) the permission is asked for; null for any
   */
  public CreateCodePermission(Uid uid) {
    super(CreateCodePermission.class.getName());
    m_uid = uid;
  }

  public Uid getUid() {
    return m_uid;
  }
}
