// Stand-in for the host platform's BsiTeamUser entity: a user in a role of a team (per partition); the key is (team, user, role).
package com.drasavo.crm.server.core.user.team;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_TEAM_USER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTeamUser extends AbstractPersistenceEntityWithCompositeKey<TeamUserKey> implements IBsiTeamUser {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "TEAM_UID", nullable = false), @Column(name = "USER_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false)})
  public TeamUserKey getCompositeKey() {
    return (TeamUserKey) getPropertyImpl(BsiTeamUser_.compositeKey);
  }

  @Override
  public void setCompositeKey(TeamUserKey compositeKey) {
    setPropertyImpl(BsiTeamUser_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "TEAM_UID", insertable = false, updatable = false)
  public Uid getTeamUid() {
    TeamUserKey key = getCompositeKey();
    return key != null ? key.getTeamUid() : null;
  }

  protected void setTeamUid(Uid teamUid) {
  }

  @Override
  @Column(name = "USER_NR", insertable = false, updatable = false)
  public UserKey getUserKey() {
    TeamUserKey key = getCompositeKey();
    return key != null ? key.getUserKey() : null;
  }

  protected void setUserKey(UserKey userKey) {
  }

  @Override
  @Column(name = "ROLE_UID", insertable = false, updatable = false)
  public Uid getRoleUid() {
    TeamUserKey key = getCompositeKey();
    return key != null ? key.getRoleUid() : null;
  }

  protected void setRoleUid(Uid roleUid) {
  }

  @Override
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiTeamUser_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiTeamUser_.partitionUid, partitionUid);
  }

  /**
   * The members of teams; a null argument matches any.
   */
  public static List<BsiTeamUser> find(Uid teamUid, Uid partitionUid, Uid roleUid, UserKey userKey) {
    BsiTeamUser_aliased tu = new BsiTeamUser_aliased("tu");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTeamUser.class, QL.select(tu.ALIAS + ".*").from(tu.TABLE).where(
        teamUid != null ? QL.eq(tu.teamUid, binds.setUid(teamUid)) : null,
        partitionUid != null ? QL.eq(tu.partitionUid, binds.setUid(partitionUid)) : null,
        roleUid != null ? QL.eq(tu.roleUid, binds.setUid(roleUid)) : null,
        userKey != null ? QL.eq(tu.userKey, binds.setDomainKey(userKey)) : null))).list();
  }
}
