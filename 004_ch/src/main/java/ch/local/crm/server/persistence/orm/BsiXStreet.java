/*
 * Maps one row of BSI_X_STREET to a street entity whose values live in the base class's property
 * store, with each getter and setter reading or writing the slot named by its string. The mappings
 * sit on the getters, so JPA reads and writes the entity through these getter and setter pairs.
 * The key comes from a sequence on insert. The city is reached either by loading it through
 * getBsiCity with cityKey or, in queries, through the read-only joinCity association over the same
 * CITY_NR column.
 */
package ch.local.crm.server.persistence.orm;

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
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed by the integer DTYPE column, with rows of this class carrying
 * discriminator 2000; three indexes cover city, street name and, uniquely, street number.
 */
@Table(name = "BSI_X_STREET")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_STREETX1", columnNames = {"CITY_NR"}),
    @DatabaseIndex(name = "BSI_X_STREETX2", columnNames = {"STREET_NAME"}),
    @DatabaseIndex(name = "BSI_X_STREETX3", columnNames = {"STREET_NO"}, unique = true)})
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXStreet extends AbstractPersistenceEntityWithSingleKey<LcmStreetKey> implements IBsiXStreet {

  private static final long serialVersionUID = 1L;

  // Seeds streetNo with "0" so a new entity already meets the non-null STREET_NO column before any
  // caller sets a number.
  public BsiXStreet() {
    setStreetNo("0");
  }

  // The key is generated through the DomainKeySequence generator, configured with sequence
  // BSI_SEQ, initial value 100000 and increment 1; the getter only casts what is stored under
  // "key".
  @Override
  @Id
  @Column(name = "STREET_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
        @Parameter(name = "sequence_name", value = "BSI_SEQ"),
        @Parameter(name = "initial_value", value = "100000"),
        @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  public LcmStreetKey getKey() {
    // The string "key" must be the same in getter and setter, or the two would read and write
    // different slots of the property store.
    return (LcmStreetKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final LcmStreetKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTIVE", nullable = false)
  public Boolean getActive() {
    return (Boolean) getPropertyImpl("active");
  }

  @Override
  public void setActive(final Boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl("cityKey");
  }

  @Override
  public void setCityKey(final CityKey cityKey) {
    setPropertyImpl("cityKey", cityKey);
  }

  @Override
  @Column(name = "CREATOR_NR")
  public UserKey getCreatorKey() {
    return (UserKey) getPropertyImpl("creatorKey");
  }

  @Override
  public void setCreatorKey(final UserKey creatorKey) {
    setPropertyImpl("creatorKey", creatorKey);
  }

  // The Uid columns use named Hibernate types such as Uid_71099 for their conversion; the getter
  // only casts whatever the store holds for languageUid.
  @Override
  @Type(
      type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(final Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Column(name = "OFFICAL", nullable = false, precision = 1)
  public boolean isOffical() {
    // Treats a null stored value as false, so an entity whose offical flag was never set reads
    // false instead of throwing NullPointerException on unboxing.
    final Boolean value = (Boolean) (getPropertyImpl("offical"));
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setOffical(final boolean offical) {
    // The primitive argument is autoboxed to Boolean before storage, matching the cast in
    // isOffical.
    setPropertyImpl("offical", offical);
  }

  @Override
  @Type(
      type = "Uid_141358")
  @Column(name = "ORIGIN_UID", nullable = false)
  public Uid getOriginUid() {
    return (Uid) getPropertyImpl("originUid");
  }

  @Override
  public void setOriginUid(final Uid originUid) {
    setPropertyImpl("originUid", originUid);
  }

  // parentStreetKey holds a key of the same LcmStreetKey type as this entity's own key, in the
  // non-null PARENT_STREET_NR column.
  @Override
  @Column(name = "PARENT_STREET_NR", nullable = false)
  public LcmStreetKey getParentStreetKey() {
    return (LcmStreetKey) getPropertyImpl("parentStreetKey");
  }

  @Override
  public void setParentStreetKey(final LcmStreetKey parentStreetKey) {
    setPropertyImpl("parentStreetKey", parentStreetKey);
  }

  @Override
  @Column(name = "STREET_HASH")
  public Long getStreetHash() {
    return (Long) getPropertyImpl("streetHash");
  }

  @Override
  public void setStreetHash(final Long streetHash) {
    setPropertyImpl("streetHash", streetHash);
  }

  @Override
  @Column(name = "STREET_NAME", length = 60)
  public String getStreetName() {
    return (String) getPropertyImpl("streetName");
  }

  @Override
  public void setStreetName(final String streetName) {
    setPropertyImpl("streetName", streetName);
  }

  // Both the Java and SQL defaults are the literal '0', which satisfies the non-null column; as the
  // index is unique, every street is given a number of its own before it is saved.
  @Override
  @Column(name = "STREET_NO", length = 60, nullable = false)
  @MetaDefaultValue(
      java = "'0'",
      sql = "'0'")
  public String getStreetNo() {
    return (String) getPropertyImpl("streetNo");
  }

  @Override
  public void setStreetNo(final String streetNo) {
    setPropertyImpl("streetNo", streetNo);
  }

  @Override
  @Type(
      type = "Uid_141362")
  @Column(name = "STREET_TYPE_UID", nullable = false)
  public Uid getStreetTypeUid() {
    return (Uid) getPropertyImpl("streetTypeUid");
  }

  @Override
  public void setStreetTypeUid(final Uid streetTypeUid) {
    setPropertyImpl("streetTypeUid", streetTypeUid);
  }

  // Not mapped by JPA; returns null without a lookup when cityKey is unset, otherwise asks JPA.get
  // for the BsiXCity with that key.
  @Transient
  public BsiXCity getBsiCity() {
    if (getCityKey() == null) {
      return null;
    }
    return JPA.get(BsiXCity.class, getCityKey());
  }

  // Declares a many-to-one association on CITY_NR, named joinCity as in the property constants;
  // insertable and updatable are false so only cityKey writes that column, and the getter returns
  // null, so Java code reaches the city through getBsiCity instead.
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  private BsiXCity getJoinCity() {
    return null;
  }

  // Does nothing, giving the association its setter pair while no value is ever kept.
  private void setJoinCity(final BsiXCity joinCity) {
  }
}
