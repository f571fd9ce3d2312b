// Stand-in for the host platform's BsiCity entity: a city (zip code and name) of a country.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_CITY")
// the text index the city lookups search by zip code and name (CONTAINS(zipCode, text))
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_CITYXF1", columnNames = {"ZIP_CODE", "CITY"}, fullText = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCity extends AbstractPersistenceEntityWithSingleKey<CityKey> implements IBsiCity {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CITY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CITY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CityKey getKey() {
    return (CityKey) getPropertyImpl(BsiCity_.key);
  }

  @Override
  public void setKey(CityKey key) {
    setPropertyImpl(BsiCity_.key, key);
  }

  @Override
  @Column(name = "ZIP_CODE", length = 20)
  public String getZipCode() {
    return (String) getPropertyImpl(BsiCity_.zipCode);
  }

  @Override
  public void setZipCode(String zipCode) {
    setPropertyImpl(BsiCity_.zipCode, zipCode);
  }

  @Override
  @Column(name = "CITY", length = 250)
  public String getCity() {
    return (String) getPropertyImpl(BsiCity_.city);
  }

  @Override
  public void setCity(String city) {
    setPropertyImpl(BsiCity_.city, city);
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID")
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl(BsiCity_.countryUid);
  }

  @Override
  public void setCountryUid(Uid countryUid) {
    setPropertyImpl(BsiCity_.countryUid, countryUid);
  }

  /**
   * The state or province (canton) of the city.
   */
  @Override
  @Column(name = "STATE", length = 60)
  public String getState() {
    return (String) getPropertyImpl(BsiCity_.state);
  }

  @Override
  public void setState(String state) {
    setPropertyImpl(BsiCity_.state, state);
  }
}
