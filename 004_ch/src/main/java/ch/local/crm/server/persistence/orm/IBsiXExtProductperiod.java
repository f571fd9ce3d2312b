/*
 * Maps a product period row: each period has its own PRODUCTPERIOD_NR, is tied to a product
 * through PRODUCT_NR, and carries a directory edition, year of issue, status and an optional hash.
 * Rows of several types share the table through single-table inheritance, with the integer DTYPE
 * column holding 2000 for this one. The key is produced by a sequence generator when the entity is
 * persisted, so callers fill in the other non-null columns rather than choosing a key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productperiod.LcmProductperiodKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Product period
 */
@Table(name = "BSI_X_EXT_PRODUCTPERIOD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTPERIODXPK", columnNames = {"PRODUCTPERIOD_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTPERIODIDX130", columnNames = {"PRODUCT_NR"})
})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class)
public interface IBsiXExtProductperiod extends IPersistenceEntity<LcmProductperiodKey> {

  // Keys come from the BSI_SEQ sequence through the generator named DomainKeySequence. Its
  // parameters are increment_size 1 and initial_value 1000000000. Because of @GeneratedValue,
  // persisting the entity fills in the key.
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "PRODUCTPERIOD_NR", nullable = false)
  public LcmProductperiodKey getKey();

  public void setKey(LcmProductperiodKey key);

  // This column is non-null, so every period must belong to a product. The IDX130 index on
  // PRODUCT_NR covers fetching all periods of one product.
  @Column(name = "PRODUCT_NR", nullable = false)
  public LcmProductKey getProductKey();

  public void setProductKey(LcmProductKey key);

  // The Hibernate type named in @Type turns the stored value into a Uid. The status column below
  // names a different type, so the two codes are not interchangeable.
  @Column(name = "DIRECTORY_EDITION_UID", nullable = false)
  @Type(type = "Uid_136141")
  public Uid getDirectoryEditionUid();

  public void setDirectoryEditionUid(Uid directoryEditionUid);

  // The getter returns a boxed Integer, but the column is non-null, so a null year is not accepted
  // when the row is written.
  @Column(name = "YEAR_OF_ISSUE", nullable = false)
  public Integer getYearOfIssue();

  public void setYearOfIssue(Integer yearOfIssue);

  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_108518")
  public Uid getStatusUid();

  public void setStatusUid(Uid statusUid);

  // This is the only nullable column of this entity, so a period can be stored without a hash.
  @Column(name = "PRODUCTPERIOD_HASH", nullable = true)
  public Long getProductperiodHash();

  public void setProductperiodHash(Long productperiodHash);
}
