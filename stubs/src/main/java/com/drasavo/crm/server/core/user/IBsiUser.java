// Stand-in for the host platform's IBsiUser: the mapped properties of a user account; its key is the key of the person it belongs to.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUser extends IPersistenceEntity<UserKey> {

  UserKey getKey();

  void setKey(UserKey key);

  String getUsername();

  void setUsername(String username);

  boolean isActive();

  void setActive(boolean active);

  String getSessionLocale();

  void setSessionLocale(String sessionLocale);

  Long getMaxRowCount();

  void setMaxRowCount(Long maxRowCount);
}
