// Stand-in for the host platform's IBsiUserSubstitute: the mapped properties of a user that substitutes another user.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserSubstituteKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUserSubstitute extends IPersistenceEntity<UserSubstituteKey> {

  UserSubstituteKey getKey();

  void setKey(UserSubstituteKey key);

  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  UserKey getSubstituteUserKey();

  void setSubstituteUserKey(UserKey substituteUserKey);
}
