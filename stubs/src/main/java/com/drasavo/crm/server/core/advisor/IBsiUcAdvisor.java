// Stand-in for the host platform's IBsiUcAdvisor: the mapped properties of an advisor type code's settings.
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcAdvisor extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  boolean isAccessCheckRole();

  void setAccessCheckRole(boolean accessCheckRole);

  Uid getAdvisedTypeUid();

  void setAdvisedTypeUid(Uid advisedTypeUid);
}
