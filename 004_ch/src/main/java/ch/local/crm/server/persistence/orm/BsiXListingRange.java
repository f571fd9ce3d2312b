/*
 * Maps a read-only Hibernate entity onto a view of listing ranges, each running from one
 * connection address to another and tied to a main listing and to a person or company. Values live
 * in the Scout base class's property map under string names that match the constants in
 * BsiXListingRange_. A transient getter fetches the matching external range under the same key,
 * and two private accessors only declare joins for queries.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.listing.LcmExtListingKey;
import ch.local.crm.shared.listingrange.LcmListingRangeKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Built like the listing view: bsi_x_ext_listing_range is inner-joined to bsi_x_ext_join_join on
 * join_nr with the same DECODE of the join type, so ranges without a join row are not visible.
 * DTYPE 2000 selects this class under single-table inheritance.
 */
@Entity
@Table(name = "BSI_X_LISTING_RANGE")
@Immutable
@DatabaseView(columns = {"LISTING_RANGE_NR", "JOIN_NR", "JOIN_TYPE_UID", "MAIN_LISTING_NR", "CONNECTION_ADDRESS_FROM", "CONNECTION_ADDRESS_TO", "ACTIVE", "NDIS_UID", "DTYPE"},
    sqlSelect = "SELECT elr.listing_range_nr,           jj.join_nr,           DECODE (jj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */                                       , 318594   /* company */ ) join_type_uid,           elr.main_listing_nr,           elr.connection_address_from,           elr.connection_address_to,           elr.active,           elr.ndis_uid,           elr.dtype     FROM  bsi_x_ext_listing_range elr, bsi_x_ext_join_join jj     WHERE elr.join_nr = jj.ext_join_nr ")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public class BsiXListingRange extends AbstractPersistenceEntityWithSingleKey<LcmListingRangeKey> implements IBsiXListingRange {

  private static final long serialVersionUID = 1L;

  // Same BSI_SEQ generator settings as the listing key: initial value 1000000000, step 1.
  @Id
  @Column(name = "LISTING_RANGE_NR", nullable = false)
  @Override
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "1000000000"),
          @Parameter(
              name = "increment_size",
              value = "1")})
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  public LcmListingRangeKey getKey() {
    return (LcmListingRangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmListingRangeKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTIVE", nullable = false, precision = 1)
  @Override
  public boolean isActive() {
    // The stored Boolean may be null, for example on a new instance before setActive runs.
    Boolean value = (Boolean) getPropertyImpl("active");
    // Null reads as false instead of failing on unboxing.
    return value != null ? value : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Column(name = "CONNECTION_ADDRESS_FROM", length = 250)
  @Override
  public String getConnectionAddressFrom() {
    return (String) getPropertyImpl("connectionAddressFrom");
  }

  @Override
  public void setConnectionAddressFrom(String connectionAddressFrom) {
    setPropertyImpl("connectionAddressFrom", connectionAddressFrom);
  }

  @Column(name = "CONNECTION_ADDRESS_TO", length = 250)
  @Override
  public String getConnectionAddressTo() {
    return (String) getPropertyImpl("connectionAddressTo");
  }

  @Override
  public void setConnectionAddressTo(String connectionAddressTo) {
    setPropertyImpl("connectionAddressTo", connectionAddressTo);
  }

  // typeId pairs with JOIN_TYPE_UID and key0 with JOIN_NR by position; BsiXListingRange_ exposes
  // these as joinKey.typeId and joinKey.key0.
  @Columns(
      columns = {
          @Column(name = "JOIN_TYPE_UID", nullable = false),
          @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getJoinKey() {
    return (IDomainRootKey) getPropertyImpl("joinKey");
  }

  @Override
  public void setJoinKey(IDomainRootKey joinKey) {
    setPropertyImpl("joinKey", joinKey);
  }

  // MAIN_LISTING_NR holds the key of the listing this range belongs to; getJoinListing maps the
  // same column to BsiXListing for joins.
  @Column(name = "MAIN_LISTING_NR", nullable = false)
  @Override
  public LcmExtListingKey getListingKey() {
    return (LcmExtListingKey) getPropertyImpl("listingKey");
  }

  @Override
  public void setListingKey(LcmExtListingKey listingKey) {
    setPropertyImpl("listingKey", listingKey);
  }

  @Type(type = "Uid_124181")
  @Column(name = "NDIS_UID", nullable = false)
  @Override
  public Uid getNdisUid() {
    return (Uid) getPropertyImpl("ndisUid");
  }

  @Override
  public void setNdisUid(Uid ndisUid) {
    setPropertyImpl("ndisUid", ndisUid);
  }

  // Not a mapped property; it is computed from the current key on each call and nothing is kept on
  // this entity.
  @Transient
  public BsiXExtListingRange getBsiExtListingRange() {
    // A new instance without a key has no external counterpart, so null is returned before any
    // lookup.
    if (getKey() == null) {
      return null;
    }
    // The external range is fetched under this range's own key, so both share one key value.
    return JPA.get(BsiXExtListingRange.class, getKey());
  }

  // Declares a join to the BsiXExtListingRange row with the same LISTING_RANGE_NR. The join column
  // is read-only, no foreign-key constraint is created, and the accessor always returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "LISTING_RANGE_NR", referencedColumnName = "LISTING_RANGE_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiXExtListingRange getJoinExtListingRange() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinExtListingRange(BsiXExtListingRange joinExtListingRange) {
  }

  // Joins MAIN_LISTING_NR to the LISTING_NR of BsiXListing, so queries can reach the main
  // listing's columns; like the other association, it holds no value on the instance.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "MAIN_LISTING_NR", referencedColumnName = "LISTING_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiXListing getJoinListing() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinListing(BsiXListing joinListing) {
  }

}
