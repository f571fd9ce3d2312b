// Stand-in for the host platform's ProcessAuthorityDescriptor: who may work on a process step (a responsible type with an advisor of the person, or a team with a team role).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public final class ProcessAuthorityDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_responsibleTypeUid;
  private final Uid m_advisorUid;
  private final Uid m_teamUid;
  private final Uid m_teamRoleUid;

  ProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
    m_responsibleTypeUid = responsibleTypeUid;
    m_advisorUid = advisorUid;
    m_teamUid = teamUid;
    m_teamRoleUid = teamRoleUid;
  }

  /**
   * The members of the team that have the team role.
   */
  public static ProcessAuthorityDescriptor team(Uid teamUid, Uid teamRoleUid) {
    return new ProcessAuthorityDescriptor(ProcessResponsibleCodeType.Team.UID, null, teamUid, teamRoleUid);
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  /**
   * The kind of advisor of the case's person who is responsible (null if none).
   */
  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }
}
