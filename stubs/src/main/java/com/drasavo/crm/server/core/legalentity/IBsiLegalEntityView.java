// Stand-in for the host platform's IBsiLegalEntityView: the mapped properties of the legal entity view (one row per person or company).
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiLegalEntityView extends IPersistenceEntity<ILegalEntityKey> {

  ILegalEntityKey getKey();

  void setKey(ILegalEntityKey key);

  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  String getLegalEntityNo();

  void setLegalEntityNo(String legalEntityNo);

  String getDisplayName();

  void setDisplayName(String displayName);

  boolean isIntern();

  void setIntern(boolean intern);

  boolean isActive();

  void setActive(boolean active);
}
