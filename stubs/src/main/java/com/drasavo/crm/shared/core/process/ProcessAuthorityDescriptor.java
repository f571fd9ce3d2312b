// Stand-in for the host platform's ProcessAuthorityDescriptor: who may work on a process step (a team with a team role).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public final class ProcessAuthorityDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_responsibleTypeUid;
  private final Uid m_teamUid;
  private final Uid m_teamRoleUid;

  private ProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid teamUid, Uid teamRoleUid) {
    m_responsibleTypeUid = responsibleTypeUid;
    m_teamUid = teamUid;
    m_teamRoleUid = teamRoleUid;
  }

  /**
   * The members of the team that have the team role.
   */
  public static ProcessAuthorityDescriptor team(Uid teamUid, Uid teamRoleUid) {
    return new ProcessAuthorityDescriptor(ProcessResponsibleCodeType.Team.UID, teamUid, teamRoleUid);
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }
}
