// Stand-in for the host platform's IBsiCompanyAdvisor: the mapped properties of an advisor (a user in an advisor role) of a company.
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompanyAdvisor extends IPersistenceEntity<CompanyAdvisorKey> {

  CompanyAdvisorKey getCompositeKey();

  void setCompositeKey(CompanyAdvisorKey compositeKey);

  CompanyKey getCompanyKey();

  UserKey getAdvisorUserKey();

  Uid getAdvisorUid();
}
