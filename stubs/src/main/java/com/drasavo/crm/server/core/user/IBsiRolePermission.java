// Stand-in for the host platform's IBsiRolePermission: the mapped properties of a permission a role grants, with its level.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.RolePermissionKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiRolePermission extends IPersistenceEntity<RolePermissionKey> {

  RolePermissionKey getKey();

  void setKey(RolePermissionKey key);

  Uid getRoleUid();

  void setRoleUid(Uid roleUid);

  String getPermissionName();

  void setPermissionName(String permissionName);

  Integer getPermissionLevel();

  void setPermissionLevel(Integer permissionLevel);
}
