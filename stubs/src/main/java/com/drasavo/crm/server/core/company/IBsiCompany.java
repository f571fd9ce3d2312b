// Stand-in for the host platform's IBsiCompany: the mapped properties of a company.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompany extends IPersistenceEntity<CompanyKey> {

  CompanyKey getKey();

  void setKey(CompanyKey key);

  String getCompanyNo();

  void setCompanyNo(String companyNo);

  String getDisplayName();

  void setDisplayName(String displayName);

  boolean isActive();

  void setActive(boolean active);

  boolean isIntern();

  void setIntern(boolean intern);

  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  String getGlobalKey();

  void setGlobalKey(String globalKey);

  String getName1();

  void setName1(String name1);

  String getName2();

  void setName2(String name2);

  String getName3();

  void setName3(String name3);

  String getTextLob();

  void setTextLob(String textLob);
}
