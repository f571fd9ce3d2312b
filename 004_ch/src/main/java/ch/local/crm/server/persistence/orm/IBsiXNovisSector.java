/*
 * Maps BSI_X_NOVIS_SECTOR, which assigns sector numbers to a domain item referenced by a
 * two-column typed key, with a flag marking the main sector. Nothing in the mapping stops several
 * rows from pointing at one item. The index on the item columns serves lookups of all sectors for
 * one item. Unlike the other Novis entities, it names LcmBinds rather than CoreBinds as its binds
 * class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisSectorKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index lists ITEM_KEY0_NR before ITEM_TYPE_ID, the reverse of the mapping order. A query that
 * filters on the item number alone can therefore still use it.
 */
@Table(name = "BSI_X_NOVIS_SECTOR")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(name = "BSI_X_NOVIS_SECTORX1", columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)

public interface IBsiXNovisSector extends IPersistenceEntity<LcmNovisSectorKey> {

  // @formatter:off



  @Id
  @Column(name = "NOVIS_SECTOR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisSectorKey getKey();
  // Sector keys come from the same BSI_X_NOVIS_SEQ sequence as the action entities, stepping by
  // one.
  public void setKey(LcmNovisSectorKey key);

  // The two non-null columns feed typeId and key0 of the DynamicDomainRootKey type in the order
  // listed. Since the getter returns the general IDomainRootKey, items of different kinds can have
  // sectors in this one table.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey();
  public void setItemKey(IDomainRootKey itemKey);

  // The sector number is required text of up to 60 characters, not a key type.
  @Column(name = "SECTOR_NO", length = 60, nullable = false)
  public String getSectorNo();
  public void setSectorNo(String sectorNo);

  // The flag column is non-null, so every row must hold true or false. A null Boolean passed to
  // the setter is refused by the column on write.
  @Column(name = "IS_MAIN_SECTOR", nullable = false)
  public Boolean isMainSector();
  public void setMainSector(Boolean mainSector);

  // @formatter:on

}
