// Stand-in for the host platform's IBsiTeamUser: the mapped properties of a member (user in a role) of a team.
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTeamUser extends IPersistenceEntity<TeamUserKey> {

  TeamUserKey getCompositeKey();

  void setCompositeKey(TeamUserKey compositeKey);

  Uid getTeamUid();

  UserKey getUserKey();

  Uid getRoleUid();

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
