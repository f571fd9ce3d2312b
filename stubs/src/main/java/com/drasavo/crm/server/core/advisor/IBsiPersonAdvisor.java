// Stand-in for the host platform's IBsiPersonAdvisor: the mapped properties of an advisor (a user in an advisor role) of a person.
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPersonAdvisor extends IPersistenceEntity<PersonAdvisorKey> {

  PersonAdvisorKey getCompositeKey();

  void setCompositeKey(PersonAdvisorKey compositeKey);

  PersonKey getPersonKey();

  UserKey getAdvisorUserKey();

  Uid getAdvisorUid();
}
