// Stand-in for the host platform's IBsiUcCountry: the mapped properties of a country of the country code type with its ISO code.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCountry extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  String getIsoCode();

  void setIsoCode(String isoCode);
}
