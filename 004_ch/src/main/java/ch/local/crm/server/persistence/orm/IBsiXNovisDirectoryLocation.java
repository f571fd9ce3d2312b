/*
 * Maps BSI_X_NOVIS_DIRECTORY_LOC, one row per directory location with its name, book number and
 * name, circulation and shipping time. A row does not hold a typed foreign key. It points at its
 * owner through a generic item key stored in ITEM_TYPE_ID and ITEM_KEY0_NR, the pair
 * IBsiXNovisCreateOffer joins on for its joinNovisDirectoryLocations property. The index over
 * those two columns serves that lookup.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisDirectoryLocationKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigInteger;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows use the single-table layout with DTYPE 2000. The index lists ITEM_KEY0_NR before
 * ITEM_TYPE_ID, so a search on the key number alone can still use it.
 */
@Table(name = "BSI_X_NOVIS_DIRECTORY_LOC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_NOVIS_DIRECTORY_LOCX1", columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})})
public interface IBsiXNovisDirectoryLocation extends IPersistenceEntity <LcmNovisDirectoryLocationKey> {

  // Keys are drawn from the shared sequence BSI_X_NOVIS_SEQ, stepping by 1.
  @Id
  @Column(name = "NOVIS_DIRECTORY_LOC_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmNovisDirectoryLocationKey getKey();

  void setKey(LcmNovisDirectoryLocationKey key);

  // The item key spans two columns that the Hibernate type DynamicDomainRootKey reads and writes
  // together. ColumnPropertyNames pairs them in order, ITEM_TYPE_ID as typeId and ITEM_KEY0_NR as
  // key0, so a row owned by create offer 57 holds the pair 129220 and 57.
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey key);

  @Column(name = "DIRECTORY_LOCATION_NAME", length = 250, nullable = false)
  String getDirectoryLocationName();

  void setDirectoryLocationName(String directoryLocationName);

  @Column(name = "BOOK_NO", length = 250, nullable = false)
  String getBookNo();

  void setBookNo(String bookNo);

  @Column(name = "BOOK_NAME", length = 4000, nullable = false)
  String getBookName();

  void setBookName(String bookName);

  // Circulation is a required whole number held as BigInteger.
  @Column(name = "BOOK_CIRCULATION", nullable = false)
  BigInteger getBookCirculation();

  void setBookCirculation(BigInteger bookCirculation);

  // EVT_SHIPPING falls back to sysdate or a new Date when left unset, so a row saved without a
  // shipping time records the moment it was created.
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_SHIPPING", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtShipping();

  void setEvtShipping(Date evtShipping);
}
