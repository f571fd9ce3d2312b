/*
 * Maps a read-only listing-range entity onto a view that pairs each external listing range with
 * its join mapping row, the same way the listing view does. A range spans connection addresses
 * from one value to another, belongs to a main listing through MAIN_LISTING_NR, and carries the
 * mapped join reference, an active flag and a code value. joinListing leads to the listing whose
 * LISTING_NR equals MAIN_LISTING_NR, and joinExtListingRange back to the external range with the
 * same LISTING_RANGE_NR.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Hibernate does not write changes of an immutable entity back. The view's column list follows the
 * select list in order. The inner join drops ranges without a mapping row, and JOIN_NR comes from
 * the mapping row. DECODE maps 108236 to 318596 and every other value to 318594. Rows whose DTYPE
 * is 2000 are read as this type.
 */
@Immutable
@DatabaseView(
    columns = {"LISTING_RANGE_NR", "JOIN_NR", "JOIN_TYPE_UID", "MAIN_LISTING_NR", "CONNECTION_ADDRESS_FROM", "CONNECTION_ADDRESS_TO", "ACTIVE", "NDIS_UID", "DTYPE"},
    sqlSelect = "SELECT elr.listing_range_nr,           jj.join_nr,           DECODE (jj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */                                       , 318594   /* company */ ) join_type_uid,           elr.main_listing_nr,           elr.connection_address_from,           elr.connection_address_to,           elr.active,           elr.ndis_uid,           elr.dtype     FROM  bsi_x_ext_listing_range elr, bsi_x_ext_join_join jj     WHERE elr.join_nr = jj.ext_join_nr ")
@Table(name = "BSI_X_LISTING_RANGE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(
        fromColumn = "MAIN_LISTING_NR",
        toEntity = IBsiXListing.class,
        toColumn = "LISTING_NR",
        property = "joinListing"
    ),
    @MetaManyToOne(
        fromColumn = "LISTING_RANGE_NR",
        toEntity = IBsiXExtListingRange.class,
        toColumn = "LISTING_RANGE_NR",
        property = "joinExtListingRange"
    )
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class
)
public interface IBsiXListingRange extends IPersistenceEntity<LcmListingRangeKey> {
  // The key generator has the same setup as the listing key: sequence BSI_SEQ, starting at
  // 1000000000 and stepping by 1.
  @Column(name = "LISTING_RANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmListingRangeKey getKey();
  void setKey(LcmListingRangeKey key);

  // JOIN_TYPE_UID fills typeId and JOIN_NR fills key0, matched by their position in the two lists.
  @Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getJoinKey();
  void setJoinKey(IDomainRootKey key);

  // MAIN_LISTING_NR is typed as LcmExtListingKey. The same number drives joinListing to the
  // listing's LISTING_NR, which the listing view copies unchanged from the external listing.
  @Column(name = "MAIN_LISTING_NR", nullable = false)
  LcmExtListingKey getListingKey();
  void setListingKey(LcmExtListingKey value);

  // CONNECTION_ADDRESS_FROM and CONNECTION_ADDRESS_TO bound the range. Both may be null, and no
  // check here ties one to the other.
  @Column(name = "CONNECTION_ADDRESS_FROM", length = 250)
  String getConnectionAddressFrom();
  void setConnectionAddressFrom(String value);

  @Column(name = "CONNECTION_ADDRESS_TO", length = 250)
  String getConnectionAddressTo();
  void setConnectionAddressTo(String value);

  // ACTIVE is non-null, so it maps to a primitive boolean.
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  boolean isActive();
  void setActive(boolean value);

  @Type(type = "Uid_124181")
  @Column(name = "NDIS_UID", nullable = false)
  Uid getNdisUid();
  void setNdisUid(Uid value);
}
