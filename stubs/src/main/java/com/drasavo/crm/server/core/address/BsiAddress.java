// Stand-in for the host platform's BsiAddress entity: an address (postal or electronic) of a company or person.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;
import java.util.List;
import java.util.Set;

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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.eclipse.scout.ql.QL;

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

  /**
   * The owner (person or company) of the address: its key type and number.
   */
  @Override
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID"), @Column(name = "ITEM_KEY0_NR")})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl(BsiAddress_.itemKey);
  }

  @Override
  public void setItemKey(IDomainRootKey key) {
    setPropertyImpl(BsiAddress_.itemKey, key);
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

  @Column(name = "VERSION_ID")
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiAddress_.versionId);
    return value != null ? value : 0L;
  }

  public void setVersionId(long versionId) {
    setPropertyImpl(BsiAddress_.versionId, versionId);
  }

  @Column(name = "MASTER_ADDRESS_NR")
  public AddressKey getMasterAddressKey() {
    return (AddressKey) getPropertyImpl(BsiAddress_.masterAddressKey);
  }

  public void setMasterAddressKey(AddressKey masterAddressKey) {
    setPropertyImpl(BsiAddress_.masterAddressKey, masterAddressKey);
  }

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiAddress_.partitionUid);
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiAddress_.partitionUid, partitionUid);
  }

  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiAddress_.companyKey);
  }

  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiAddress_.companyKey, companyKey);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_VALID_FROM")
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl(BsiAddress_.evtValidFrom);
  }

  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl(BsiAddress_.evtValidFrom, evtValidFrom);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_VALID_TO")
  public Date getEvtValidTo() {
    return (Date) getPropertyImpl(BsiAddress_.evtValidTo);
  }

  public void setEvtValidTo(Date evtValidTo) {
    setPropertyImpl(BsiAddress_.evtValidTo, evtValidTo);
  }

  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 250)
  public String getPostalAdditionalLine2() {
    return (String) getPropertyImpl(BsiAddress_.postalAdditionalLine2);
  }

  public void setPostalAdditionalLine2(String postalAdditionalLine2) {
    setPropertyImpl(BsiAddress_.postalAdditionalLine2, postalAdditionalLine2);
  }

  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR")
  public GlobalTextKey getPostalPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl(BsiAddress_.postalPoBoxGlobalTextKey);
  }

  public void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey) {
    setPropertyImpl(BsiAddress_.postalPoBoxGlobalTextKey, postalPoBoxGlobalTextKey);
  }

  @Column(name = "POSTAL_PO_BOX_TEXT", length = 250)
  public String getPostalPoBoxText() {
    return (String) getPropertyImpl(BsiAddress_.postalPoBoxText);
  }

  public void setPostalPoBoxText(String postalPoBoxText) {
    setPropertyImpl(BsiAddress_.postalPoBoxText, postalPoBoxText);
  }

  @Column(name = "POSTAL_DISPLAY_STREET", length = 250)
  public String getPostalDisplayStreet() {
    return (String) getPropertyImpl(BsiAddress_.postalDisplayStreet);
  }

  public void setPostalDisplayStreet(String postalDisplayStreet) {
    setPropertyImpl(BsiAddress_.postalDisplayStreet, postalDisplayStreet);
  }

  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiAddress_.textLob);
  }

  public void setTextLob(String textLob) {
    setPropertyImpl(BsiAddress_.textLob, textLob);
  }

  /**
   * Only makes the path joinPostalPoBoxGlobalText (the PO box label of the address) usable in
   * queries; the column is written through postalPoBoxGlobalTextKey.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", referencedColumnName = "GLOBAL_TEXT_NR", insertable = false, updatable = false)
  private BsiGlobalText getJoinPostalPoBoxGlobalText() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPostalPoBoxGlobalText(BsiGlobalText joinPostalPoBoxGlobalText) {
  }

  /**
   * Only makes the path joinCompany (the company of COMPANY_NR) usable in queries.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  private Set<BsiAddressUsage> m_joinAddressUsages;

  /**
   * Only makes the path joinAddressUsages (the usages of the address) usable in queries.
   */
  @OneToMany
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADDRESS_NR", referencedColumnName = "ADDRESS_NR", insertable = false, updatable = false)
  private Set<BsiAddressUsage> getJoinAddressUsages() {
    return m_joinAddressUsages;
  }

  @SuppressWarnings("unused")
  private void setJoinAddressUsages(Set<BsiAddressUsage> joinAddressUsages) {
    m_joinAddressUsages = joinAddressUsages;
  }

  /**
   * The city of the address, null if it has none.
   */
  @Transient
  public BsiCity getBsiCity() {
    return getCityKey() != null ? JPA.get(BsiCity.class, getCityKey()) : null;
  }

  /**
   * The addresses of the owner on the channel (all channels if null), only the default ones if asked (null: all).
   */
  public static List<BsiAddress> find(IDomainRootKey itemKey, Uid channelUid, Boolean defaultOnly) {
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select(QL.col(a.ALIAS + ".*")).from(a.TABLE).where(
            QL.eq(a.itemKey_key0, binds.setLong(itemKey.unwrap())),
            QL.eq(a.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId())),
            channelUid != null ? QL.eq(a.channelUid, binds.setUid(channelUid)) : null,
            Boolean.TRUE.equals(defaultOnly) ? QL.eq(a.defaultAddress, binds.setBoolean(true)) : null))).list();
  }
}
