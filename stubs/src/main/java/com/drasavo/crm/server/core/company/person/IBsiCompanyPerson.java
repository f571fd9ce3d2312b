// Stand-in for the host platform's IBsiCompanyPerson: the mapped properties of a person of a company in a role.
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompanyPerson extends IPersistenceEntity<CompanyPersonKey> {

  CompanyPersonKey getCompositeKey();

  void setCompositeKey(CompanyPersonKey compositeKey);

  CompanyKey getCompanyKey();

  PersonKey getPersonKey();

  Uid getRoleUid();
}
