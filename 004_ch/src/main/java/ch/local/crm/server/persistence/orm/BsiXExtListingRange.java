/*
 * Maps table BSI_X_EXT_LISTING_RANGE, whose rows hold a from and a to connection address, a main
 * listing number and an external join key. Like BsiXExtListing, it is the DTYPE 2000 class of a
 * single-table hierarchy and keeps property values in the inherited base class. It addresses those
 * values through the constants of BsiXExtListingRange_ rather than string literals. Database
 * indexes cover the address pair, each join-key column and the main listing number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmExtListingKey;
import ch.local.crm.shared.listingrange.LcmListingRangeKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * JPA Entity Mapping class for table "BSI_X_EXT_LISTING_RANGE"
 */
@Table(name = "BSI_X_EXT_LISTING_RANGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX1", columnNames = { "CONNECTION_ADDRESS_FROM", "CONNECTION_ADDRESS_TO" }),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX2", columnNames = { "JOIN_NR" }),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX3", columnNames = { "JOIN_TYPE_UID" }),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX4", columnNames = { "MAIN_LISTING_NR" })
}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtListingRange extends AbstractPersistenceEntityWithSingleKey<LcmListingRangeKey> implements IBsiXExtListingRange {

  private static final long serialVersionUID = 1L;

  /**
   * constructor
   */
  public BsiXExtListingRange() {
  }

  // The key generator uses the same settings as BsiXExtListing. Both name the sequence BSI_SEQ, so
  // keys of both tables are drawn from that one sequence.
  @Override
  @Id
  @Column(name = "LISTING_RANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
  parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmListingRangeKey getKey() {
    // Property names come from BsiXExtListingRange_, so these accessors use the same strings that
    // query code takes from that interface.
    return (LcmListingRangeKey) getPropertyImpl(BsiXExtListingRange_.key);
  }
  @Override
  public void setKey(LcmListingRangeKey key) {
    setPropertyImpl(BsiXExtListingRange_.key, key);
  }

  @Override
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiXExtListingRange_.active);
    // ACTIVE is declared non-nullable, but a null from getPropertyImpl still yields false instead
    // of an unboxing NullPointerException.
    return (value != null ? value.booleanValue() : false);
  }
  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiXExtListingRange_.active, active);
  }

  // Both address columns are nullable strings of at most 250 characters. Index X1 covers them
  // together, in from-then-to order.
  @Override
  @Column(name = "CONNECTION_ADDRESS_FROM", length = 250)
  public String getConnectionAddressFrom() {
    return (String) getPropertyImpl(BsiXExtListingRange_.connectionAddressFrom);
  }
  @Override
  public void setConnectionAddressFrom(String connectionAddressFrom) {
    setPropertyImpl(BsiXExtListingRange_.connectionAddressFrom, connectionAddressFrom);
  }

  @Override
  @Column(name = "CONNECTION_ADDRESS_TO", length = 250)
  public String getConnectionAddressTo() {
    return (String) getPropertyImpl(BsiXExtListingRange_.connectionAddressTo);
  }
  @Override
  public void setConnectionAddressTo(String connectionAddressTo) {
    setPropertyImpl(BsiXExtListingRange_.connectionAddressTo, connectionAddressTo);
  }

  // Same two-column mapping as in BsiXExtListing: JOIN_TYPE_UID goes to typeId and JOIN_NR to
  // key0. The constants joinKey_typeId and joinKey_key0 give paths to these parts.
  @Override
  @Columns(columns = { @Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl(BsiXExtListingRange_.joinKey);
  }
  @Override
  public void setJoinKey(ILcmExtJoinKey joinKey) {
    setPropertyImpl(BsiXExtListingRange_.joinKey, joinKey);
  }

  // MAIN_LISTING_NR is held as an LcmExtListingKey, the key type of BsiXExtListing. This property
  // is the writable side of the column, because the join below maps the same column as neither
  // insertable nor updatable.
  @Override
  @Column(name = "MAIN_LISTING_NR", nullable = false)
  public LcmExtListingKey getListingKey() {
    return (LcmExtListingKey) getPropertyImpl(BsiXExtListingRange_.listingKey);
  }
  @Override
  public void setListingKey(LcmExtListingKey listingKey) {
    setPropertyImpl(BsiXExtListingRange_.listingKey, listingKey);
  }

  @Override
  @Type(type = "Uid_124181")
  @Column(name = "NDIS_UID", nullable = false)
  public Uid getNdisUid() {
    return (Uid) getPropertyImpl(BsiXExtListingRange_.ndisUid);
  }
  @Override
  public void setNdisUid(Uid ndisUid) {
    setPropertyImpl(BsiXExtListingRange_.ndisUid, ndisUid);
  }

  // libra BEGIN MEMBERS_MANY_TO_ONE_JOINS_GENERATED id=3oAq9Ep8Ty0pPPvT5Z6Sks
  @ManyToOne
  @ForeignKey(name = "none")
  // libra BEGIN COLUMN_ANNOTATIONS id=3oAq9HElKj80mPvT5Z6Sks
  @JoinColumn(name = "MAIN_LISTING_NR", referencedColumnName = "LISTING_NR", insertable = false, updatable = false)
  // libra END   COLUMN_ANNOTATIONS id=3oAq9HElKj80mPvT5Z6Sks
  private BsiXListing getJoinMainListing() {
    // The join maps MAIN_LISTING_NR against LISTING_NR of BsiXListing read-only. Its property name
    // is listed in BsiXExtListingRange_ as joinMainListing.
    return null;
  }
  private void setJoinMainListing(BsiXListing item) {
  }
  // libra END   MEMBERS_MANY_TO_ONE_JOINS_GENERATED id=3oAq9Ep8Ty0pPPvT5Z6Sks

}
