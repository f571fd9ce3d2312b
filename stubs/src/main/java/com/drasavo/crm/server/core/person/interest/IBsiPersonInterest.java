// Stand-in for the host platform's IBsiPersonInterest: the mapped properties of an interest of a person.
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPersonInterest extends IPersistenceEntity<PersonInterestKey> {

  PersonInterestKey getCompositeKey();

  void setCompositeKey(PersonInterestKey compositeKey);

  PersonKey getPersonKey();

  Uid getInterestUid();
}
