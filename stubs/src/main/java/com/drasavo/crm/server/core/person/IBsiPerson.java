// Stand-in for the host platform's IBsiPerson: the mapped properties of a person.
package com.drasavo.crm.server.core.person;

import java.util.Date;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPerson extends IPersistenceEntity<PersonKey> {

  PersonKey getKey();

  void setKey(PersonKey key);

  String getLastName();

  void setLastName(String lastName);

  String getFirstName();

  void setFirstName(String firstName);

  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  String getPersonNo();

  void setPersonNo(String personNo);

  String getDisplayName();

  void setDisplayName(String displayName);

  String getGlobalKey();

  void setGlobalKey(String globalKey);

  boolean isActive();

  void setActive(boolean active);

  boolean isIntern();

  void setIntern(boolean intern);

  String getTitle();

  void setTitle(String title);

  Date getEvtBirth();

  void setEvtBirth(Date evtBirth);

  String getPosition();

  void setPosition(String position);

  String getTextLob();

  void setTextLob(String textLob);

  Uid getSalutationUid();

  void setSalutationUid(Uid salutationUid);
}
