// Stand-in for the host platform's IBsiCompanyCompany: the mapped properties of the membership of a company in a group of companies.
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompanyCompany extends IPersistenceEntity<CompanyCompanyKey> {

  CompanyCompanyKey getKey();

  void setKey(CompanyCompanyKey key);

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  CompanyKey getGroupCompanyKey();

  void setGroupCompanyKey(CompanyKey groupCompanyKey);

  Uid getRelationUid();

  void setRelationUid(Uid relationUid);
}
