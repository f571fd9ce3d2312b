/*
 * Maps the BSI_X_EXT_PRODUCT_CONDENSED table, where each row holds one large text block for a
 * customer join key together with a claimable flag. The key comes from the shared BSI_SEQ sequence
 * on insert. The join key is stored across a type column and a number column, and the text column
 * is tagged for full-text search.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The only index, CONDX100, lists JOIN_NR before JOIN_TYPE_UID, so lookups by join number alone
 * match its leading column. Rows share one table with an integer DTYPE discriminator set to 2000.
 */
@Table(name = "BSI_X_EXT_PRODUCT_CONDENSED")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCT_CONDX100", columnNames = {"JOIN_NR", "JOIN_TYPE_UID"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtProductCondensed extends IPersistenceEntity<ExtProductCondensedKey> {

  // Generated on insert from BSI_SEQ, starting at 1000000000 and rising by 1 per issued key.
  @Id
  @Column(name = "PRODUCT_CONDENSED_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ExtProductCondensedKey getKey();

  public void setKey(ExtProductCondensedKey keyProduct);

  // typeId is stored in JOIN_TYPE_UID and key0 in JOIN_NR through DynamicDomainRootKey. Both
  // columns are non-null, so the customer key must be set before saving.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getCustomerJoinKey();

  public void setCustomerJoinKey(ILcmExtJoinKey customerJoinKey);

  // Mapped as a @Lob with a declared length of 2000000000, so the text is held as a large object
  // rather than a short bounded string. ColumnContent with FULL_TEXT_SEARCH marks it for full-text
  // search. The column is declared non-null.
  @Column(name = "CONTENT", nullable = false, length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Lob
  String getContent();

  public void setContent(String content);

  // Boolean wrapper on a column declared non-null, so a value has to be set before the row is
  // saved.
  @Column(name = "CLAIMABLE", nullable = false)
  Boolean isClaimable();

  public void setClaimable(Boolean isClaimable);

}
