// Stand-in for the host platform's IBsiUcCompanyPersonRole: the mapped properties of a company person role code's settings.
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCompanyPersonRole extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  boolean isUseForDisplayName();

  void setUseForDisplayName(boolean useForDisplayName);
}
