// Stand-in for the host platform's IBsiUserAcl: the mapped properties of one granted permission of a user with its level.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserAclKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUserAcl extends IPersistenceEntity<UserAclKey> {

  UserAclKey getKey();

  void setKey(UserAclKey key);

  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  String getPermissionName();

  void setPermissionName(String permissionName);

  Integer getPermissionLevel();

  void setPermissionLevel(Integer permissionLevel);
}
