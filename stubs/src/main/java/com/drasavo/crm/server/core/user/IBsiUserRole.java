// Stand-in for the host platform's IBsiUserRole: the mapped properties of a role held by a user.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUserRole extends IPersistenceEntity<UserRoleKey> {

  UserRoleKey getKey();

  void setKey(UserRoleKey key);

  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  Uid getRoleUid();

  void setRoleUid(Uid roleUid);
}
