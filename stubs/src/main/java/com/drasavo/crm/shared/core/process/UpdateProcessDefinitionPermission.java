// Stand-in for the host platform's UpdateProcessDefinitionPermission: changing the definition of a process (or of one of its steps).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.BasicPermission;

public class UpdateProcessDefinitionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_uid;

  public UpdateProcessDefinitionPermission(Uid uid) {
    super("UpdateProcessDefinitionPermission");
    m_uid = uid;
  }

  /**
   * The process or step to change.
   */
  public Uid getUid() {
    return m_uid;
  }
}
