// Stand-in for the host platform's CaseResponsibilityDescriptor: who is responsible for a case step (a user, an advisor of the person, or a team with a team role).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

public class CaseResponsibilityDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_responsibleTypeUid;
  private UserKey m_userKey;
  private Uid m_advisorUid;
  private Uid m_teamUid;
  private Uid m_teamRoleUid;

  /**
   * The responsibility of the single user.
   */
  public static CaseResponsibilityDescriptor user(UserKey userKey) {
    CaseResponsibilityDescriptor responsibility = new CaseResponsibilityDescriptor();
    responsibility.setResponsibleTypeUid(ProcessResponsibleCodeType.User.UID);
    responsibility.setUserKey(userKey);
    return responsibility;
  }

  /**
   * The responsibility of the user working on the case (the editor).
   */
  public static CaseResponsibilityDescriptor editor(UserKey userKey) {
    CaseResponsibilityDescriptor responsibility = new CaseResponsibilityDescriptor();
    responsibility.setResponsibleTypeUid(ProcessResponsibleCodeType.Editor.UID);
    responsibility.setUserKey(userKey);
    return responsibility;
  }

  /**
   * Whether an advisor of the case's person is responsible.
   */
  public boolean isAdvisor() {
    return m_advisorUid != null;
  }

  /**
   * Whether a team is responsible.
   */
  public boolean isTeam() {
    return m_advisorUid == null && (m_teamUid != null || ProcessResponsibleCodeType.Team.UID.equals(m_responsibleTypeUid));
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public void setResponsibleTypeUid(Uid responsibleTypeUid) {
    m_responsibleTypeUid = responsibleTypeUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  /**
   * The kind of advisor of the case's person who is responsible (null if none).
   */
  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  public void setAdvisorUid(Uid advisorUid) {
    m_advisorUid = advisorUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }
}
