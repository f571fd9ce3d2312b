/*
 * Maps one product-period row of table BSI_X_EXT_PRODUCTPERIOD to a persistence entity. Each row
 * links a product key to a directory edition, a status and a year of issue. Mapping annotations
 * sit on the getters. Each getter and setter reads or writes its value through getPropertyImpl and
 * setPropertyImpl, keyed by the name constants in BsiXExtProductperiod_. Those constants must
 * therefore match the property names. The primary key comes from a database sequence when the
 * entity is persisted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productperiod.LcmProductperiodKey;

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
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: all subclasses share this table, and the integer DTYPE column tells
 * them apart; rows of this class carry 2000. The indexes cover the key column and the product
 * reference.
 */
@Table(name = "BSI_X_EXT_PRODUCTPERIOD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_EXT_PRODUCTPERIODXPK", columnNames = { "PRODUCTPERIOD_NR" }), @DatabaseIndex(name = "BSI_X_EXT_PRODUCTPERIODIDX130", columnNames = { "PRODUCT_NR" }) })
@Entity
public class BsiXExtProductperiod extends AbstractPersistenceEntityWithSingleKey<LcmProductperiodKey> implements IBsiXExtProductperiod {

  private static final long serialVersionUID = 1L;

  // Key values come from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 and increasing by 1 per new entity.
  @Id
  @Column(name = "PRODUCTPERIOD_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmProductperiodKey getKey() {
    // The stored value is cast back to the key type; setKey is the typed way to put it there.
    return (LcmProductperiodKey) getPropertyImpl(BsiXExtProductperiod_.key);
  }

  @Override
  public void setKey(LcmProductperiodKey key) {
    setPropertyImpl(BsiXExtProductperiod_.key, key);
  }

  // The Uid columns use named Hibernate types, Uid_136141 here and Uid_108518 for status, to
  // convert between the column value and a Uid.
  @Type(type = "Uid_136141")
  @Column(name = "DIRECTORY_EDITION_UID", nullable = false)
  @Override
  public Uid getDirectoryEditionUid() {
    return (Uid) getPropertyImpl(BsiXExtProductperiod_.directoryEditionUid);
  }

  @Override
  public void setDirectoryEditionUid(Uid directoryEditionUid) {
    setPropertyImpl(BsiXExtProductperiod_.directoryEditionUid, directoryEditionUid);
  }

  // Stores the owning product's key number; the column is indexed for lookups of all periods of a
  // product.
  @Column(name = "PRODUCT_NR", nullable = false)
  @Override
  public LcmProductKey getProductKey() {
    return (LcmProductKey) getPropertyImpl(BsiXExtProductperiod_.productKey);
  }

  @Override
  public void setProductKey(LcmProductKey productKey) {
    setPropertyImpl(BsiXExtProductperiod_.productKey, productKey);
  }

  // The only column here without nullable = false, so getProductperiodHash may return null.
  @Column(name = "PRODUCTPERIOD_HASH")
  @Override
  public Long getProductperiodHash() {
    return (Long) getPropertyImpl(BsiXExtProductperiod_.productperiodHash);
  }

  @Override
  public void setProductperiodHash(Long productperiodHash) {
    setPropertyImpl(BsiXExtProductperiod_.productperiodHash, productperiodHash);
  }

  @Type(type = "Uid_108518")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiXExtProductperiod_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiXExtProductperiod_.statusUid, statusUid);
  }

  // Stored as a boxed Integer, so an unset year reads as null even though the column is declared
  // not null.
  @Column(name = "YEAR_OF_ISSUE", nullable = false)
  @Override
  public Integer getYearOfIssue() {
    return (Integer) getPropertyImpl(BsiXExtProductperiod_.yearOfIssue);
  }

  @Override
  public void setYearOfIssue(Integer yearOfIssue) {
    setPropertyImpl(BsiXExtProductperiod_.yearOfIssue, yearOfIssue);
  }
}
