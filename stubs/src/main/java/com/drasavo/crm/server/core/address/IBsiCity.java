// Stand-in for the host platform's IBsiCity: the mapped properties of a city (zip code and name) of a country.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCity extends IPersistenceEntity<CityKey> {

  CityKey getKey();

  void setKey(CityKey key);

  String getZipCode();

  void setZipCode(String zipCode);

  String getCity();

  void setCity(String city);

  Uid getCountryUid();

  void setCountryUid(Uid countryUid);

  String getState();

  void setState(String state);
}
