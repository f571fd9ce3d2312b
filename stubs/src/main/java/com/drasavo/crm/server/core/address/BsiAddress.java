// Stand-in for the host platform's BsiAddress entity: an address (postal or electronic) of a company or person.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ADDRESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiAddress extends AbstractPersistenceEntityWithSingleKey<AddressKey> implements IBsiAddress {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ADDRESS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ADDRESS_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public AddressKey getKey() {
    return (AddressKey) getPropertyImpl(BsiAddress_.key);
  }

  @Override
  public void setKey(AddressKey key) {
    setPropertyImpl(BsiAddress_.key, key);
  }

  @Override
  @Column(name = "ITEM_KEY0_NR")
  public Long getItemKey0() {
    return (Long) getPropertyImpl(BsiAddress_.itemKey0);
  }

  @Override
  public void setItemKey0(Long itemKey0) {
    setPropertyImpl(BsiAddress_.itemKey0, itemKey0);
  }

  @Override
  @Column(name = "ITEM_TYPE_ID")
  public Long getItemTypeId() {
    return (Long) getPropertyImpl(BsiAddress_.itemTypeId);
  }

  @Override
  public void setItemTypeId(Long itemTypeId) {
    setPropertyImpl(BsiAddress_.itemTypeId, itemTypeId);
  }

  @Override
  @Type(type = "Uid_113637")
  @Column(name = "CHANNEL_UID")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl(BsiAddress_.channelUid);
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl(BsiAddress_.channelUid, channelUid);
  }

  @Override
  @Column(name = "CHANNEL_VALUE", length = 250)
  public String getChannelValue() {
    return (String) getPropertyImpl(BsiAddress_.channelValue);
  }

  @Override
  public void setChannelValue(String channelValue) {
    setPropertyImpl(BsiAddress_.channelValue, channelValue);
  }

  @Override
  @Column(name = "IS_DEFAULT_ADDRESS")
  public boolean isDefaultAddress() {
    Boolean value = (Boolean) getPropertyImpl(BsiAddress_.defaultAddress);
    return value != null && value;
  }

  @Override
  public void setDefaultAddress(boolean defaultAddress) {
    setPropertyImpl(BsiAddress_.defaultAddress, defaultAddress);
  }

  @Override
  @Column(name = "CITY_NR")
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiAddress_.cityKey);
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiAddress_.cityKey, cityKey);
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID")
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl(BsiAddress_.countryUid);
  }

  @Override
  public void setCountryUid(Uid countryUid) {
    setPropertyImpl(BsiAddress_.countryUid, countryUid);
  }

  /**
   * The first additional line of a postal address.
   */
  @Column(name = "POSTAL_ADDITIONAL_LINE1", length = 250)
  public String getPostalAdditionalLine1() {
    return (String) getPropertyImpl(BsiAddress_.postalAdditionalLine1);
  }

  public void setPostalAdditionalLine1(String postalAdditionalLine1) {
    setPropertyImpl(BsiAddress_.postalAdditionalLine1, postalAdditionalLine1);
  }

  /**
   * Only makes the path joinCity (the address's city) usable in queries; CITY_NR is written through cityKey.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  private BsiCity getJoinCity() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCity(BsiCity joinCity) {
  }
}
