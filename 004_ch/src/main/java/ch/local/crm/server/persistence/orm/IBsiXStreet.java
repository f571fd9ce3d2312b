/*
 * Maps a table of streets, each belonging to a city and carrying a type, language and origin code,
 * a name, a street-number text and an optional hash. A many-to-one join named joinCity reaches
 * IBsiXCity through CITY_NR, with no reverse join. Each row also carries a required
 * PARENT_STREET_NR typed with this entity's own key, so it refers to another street in the same
 * key space. Keys come from BSI_SEQ starting at 100000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * The X1 and X2 indexes serve lookups by city and by street name. X3 makes STREET_NO unique over
 * the whole table on its own, not per city or per street name.
 */
@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
@MetaJoins(value = {
    @MetaManyToOne(property = "joinCity", requiresReverseJoin = false, fromColumn = "CITY_NR", toColumn = "CITY_NR", toEntity = IBsiXCity.class)
})
@Table(name = "BSI_X_STREET")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "CITY_NR", name = "BSI_X_STREETX1"),
    @DatabaseIndex(columnNames = "STREET_NAME", name = "BSI_X_STREETX2"),
    @DatabaseIndex(columnNames = "STREET_NO", name = "BSI_X_STREETX3", unique = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXStreet extends IPersistenceEntity<LcmStreetKey> {

  /**
   * primary key.
   */
  @Id
  @Column(name = "STREET_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "100000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmStreetKey getKey();

  /**
   * @see #getKey()
   */
  void setKey(LcmStreetKey key);

  // Required, and also the fromColumn of the joinCity join, so every street must name a city.
  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  void setCityKey(CityKey key);

  /**
   * -- street type: 141362
   */
  @Type(type = "Uid_141362")
  @Column(name = "STREET_TYPE_UID", nullable = false)
  Uid getStreetTypeUid();

  void setStreetTypeUid(Uid uid);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid key);

  // Stored with precision 1 and mapped to a primitive boolean, so it can never be null in Java.
  // ACTIVE, by contrast, maps to a Boolean object that can be null in Java even though its column
  // is not nullable.
  @Column(name = "OFFICAL", nullable = false, precision = 1)
  boolean isOffical();

  void setOffical(boolean offical);

  @Column(name = "STREET_NAME", length = 60)
  String getStreetName();

  void setStreetName(String val);

  /**
   * -- Origin: Herkunft
   */
  @Type(type = "Uid_141358")
  @Column(name = "ORIGIN_UID", nullable = false)
  Uid getOriginUid();

  void setOriginUid(Uid originUid);

  // Optional, unlike the city and parent street references.
  @Column(name = "CREATOR_NR")
  UserKey getCreatorKey();

  void setCreatorKey(UserKey key);

  @Column(name = "ACTIVE", nullable = false)
  Boolean getActive();

  void setActive(Boolean active);

  // Nullable Long. Nothing in this mapping computes it, so it holds whatever value the caller
  // sets, or null.
  @Column(name = "STREET_HASH")
  Long getStreetHash();

  void setStreetHash(Long streetHash);

  // When no value is given, the default writes "0" from Java or '0' from SQL, which keeps the
  // not-null rule satisfied. The column is text of up to 60 characters, so a value such as 12a
  // fits.
  @Column(name = "STREET_NO", nullable = false, length = 60)
  @MetaDefaultValue(java = "\"0\"", sql = "'0'")
  String getStreetNo();

  void setStreetNo(String streetNo);

  // A required self-reference typed with LcmStreetKey, so every row must carry a street number
  // from the same key space as STREET_NR.
  @Column(name = "PARENT_STREET_NR", nullable = false)
  LcmStreetKey getParentStreetKey();

  void setParentStreetKey(LcmStreetKey key);

}
