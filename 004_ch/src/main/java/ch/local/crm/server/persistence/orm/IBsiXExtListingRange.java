/*
 * Maps the BSI_X_EXT_LISTING_RANGE table as a JPA entity described by an interface. Each row ties
 * a range of connection addresses, given as from and to strings, to a customer join key and to a
 * main listing, with an active flag and a Uid code. The key is drawn from the shared BSI_SEQ
 * sequence when a row is first saved. The main listing number also backs a navigable many-to-one
 * join to IBsiXListing.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmExtListingKey;
import ch.local.crm.shared.listingrange.LcmListingRangeKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows share one table with an integer DTYPE discriminator, and this type writes 2000 there. The
 * joinMainListing property resolves MAIN_LISTING_NR against LISTING_NR of IBsiXListing, and X4
 * indexes that same column for the join and for lookups by listing. X1 covers from and to together
 * in that order, so a search on the to address alone does not match its leading column.
 */
@Table(name = "BSI_X_EXT_LISTING_RANGE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "MAIN_LISTING_NR",
        toEntity = IBsiXListing.class,
        toColumn = "LISTING_NR",
        property = "joinMainListing")
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX1", columnNames =  {"CONNECTION_ADDRESS_FROM", "CONNECTION_ADDRESS_TO"}),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX2", columnNames =  {"JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX3", columnNames =  {"JOIN_TYPE_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_LISTING_RANGEX4", columnNames =  {"MAIN_LISTING_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtListingRange extends IPersistenceEntity<LcmListingRangeKey> {

  // DomainKeySequenceGenerator fills the key on insert from BSI_SEQ, starting at 1000000000 and
  // rising by 1 per issued key, so keys from this sequence are never below 1000000000.
  @Id
  @Column(name = "LISTING_RANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmListingRangeKey getKey();

  public void setKey(LcmListingRangeKey listingRangeKey);

  // One key property spans two columns through the DynamicDomainRootKey type: its typeId part is
  // stored in JOIN_TYPE_UID and its key0 part in JOIN_NR. Both columns are non-null, so a join key
  // must be set before the row is saved. X2 and X3 index each column separately.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getJoinKey();

  public void setJoinKey(ILcmExtJoinKey key);

  

  // Non-null, so each range belongs to exactly one main listing.
  @Column(name = "MAIN_LISTING_NR", nullable = false)
  public LcmExtListingKey getListingKey();
  public void setListingKey(LcmExtListingKey key);

  

  

  // Free text of up to 250 characters, with no format enforced by this mapping; the to address
  // below has the same limit.
  @Column(name = "CONNECTION_ADDRESS_FROM", length = 250)
  public String getConnectionAddressFrom();

  public void setConnectionAddressFrom(String addressFrom);

  

  @Column(name = "CONNECTION_ADDRESS_TO", length = 250)
  public String getConnectionAddressTo();

  public void setConnectionAddressTo(String addressTo);

  

  

  // Primitive boolean on a one-digit numeric column, so in Java it is never null and defaults to
  // false until set.
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  boolean isActive();

  public void setActive(boolean active);

  

  

  // The Uid_124181 Hibernate type converts between the stored column value and a Uid; the column
  // is declared non-null.
  @Type(type = "Uid_124181")
  @Column(name = "NDIS_UID", nullable = false)
  Uid getNdisUid();

  void setNdisUid(Uid ndisUid);

  
}
