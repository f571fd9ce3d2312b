/*
 * Immutable, serializable value naming who holds a case frame: a kind of responsible plus a user
 * key, or a team and team role. Instances come only from the static factory, which forwards every
 * argument unchanged. Equality and hashing compare all four fields, so two instances match only
 * when each field matches, nulls included.
 */
package ch.local.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * Who is responsible for a case frame: the kind of responsible and the user or the team (with a team role).
 */
public final class CaseFrameResponsible implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_responsibleUid;
  private final UserKey m_responsibleUserKey;
  private final Uid m_responsibleTeamUid;
  private final Uid m_responsibleTeamRoleUid;

  /**
   * No field is checked, so any of the four may be null, and whether the user or the team is
   * filled is left to the caller.
   */
  private CaseFrameResponsible(Uid responsibleUid, UserKey responsibleUserKey, Uid responsibleTeamUid, Uid responsibleTeamRoleUid) {
    m_responsibleUid = responsibleUid;
    m_responsibleUserKey = responsibleUserKey;
    m_responsibleTeamUid = responsibleTeamUid;
    m_responsibleTeamRoleUid = responsibleTeamRoleUid;
  }

  public static CaseFrameResponsible create(Uid responsibleUid, UserKey responsibleUserKey, Uid responsibleTeamUid, Uid responsibleTeamRoleUid) {
    return new CaseFrameResponsible(responsibleUid, responsibleUserKey, responsibleTeamUid, responsibleTeamRoleUid);
  }

  public Uid getResponsibleUid() {
    return m_responsibleUid;
  }

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public Uid getResponsibleTeamUid() {
    return m_responsibleTeamUid;
  }

  public Uid getResponsibleTeamRoleUid() {
    return m_responsibleTeamRoleUid;
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails the instanceof test and yields false.
    if (!(o instanceof CaseFrameResponsible)) {
      return false;
    }
    CaseFrameResponsible r = (CaseFrameResponsible) o;
    return Objects.equals(m_responsibleUid, r.m_responsibleUid) && Objects.equals(m_responsibleUserKey, r.m_responsibleUserKey)
        && Objects.equals(m_responsibleTeamUid, r.m_responsibleTeamUid) && Objects.equals(m_responsibleTeamRoleUid, r.m_responsibleTeamRoleUid);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal instances always give equal hash
    // codes.
    return Objects.hash(m_responsibleUid, m_responsibleUserKey, m_responsibleTeamUid, m_responsibleTeamRoleUid);
  }
}
