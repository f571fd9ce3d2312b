// Stand-in for the host platform's IBsiAddress: the mapped properties of an address (postal or electronic) of a company or person.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiAddress extends IPersistenceEntity<AddressKey> {

  AddressKey getKey();

  void setKey(AddressKey key);

  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey itemKey);

  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  String getChannelValue();

  void setChannelValue(String channelValue);

  boolean isDefaultAddress();

  void setDefaultAddress(boolean defaultAddress);

  CityKey getCityKey();

  void setCityKey(CityKey cityKey);

  Uid getCountryUid();

  void setCountryUid(Uid countryUid);
}
