/*
 * Maps one row of the sector table, linking a sector number to a domain item through a two-column
 * item key and flagging whether it is the main sector. Column values live in the base class's
 * named property store, and each getter reads by the same string name its setter writes, matching
 * the constants in BsiXNovisSector_. No constructor sets defaults, so every non-null column, the
 * flag included, must be set before saving.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisSectorKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index lists the key number before the type id, so lookups by the item key's number alone, or
 * by both parts, can use it.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_NOVIS_SECTORX1",
        columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})
})
@Table(name = "BSI_X_NOVIS_SECTOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisSector extends AbstractPersistenceEntityWithSingleKey<LcmNovisSectorKey> implements IBsiXNovisSector {

  private static final long serialVersionUID = 1L;

  // Keys come from sequence BSI_X_NOVIS_SEQ, starting at 1 with a step of 1, shared with the
  // invoice and purge action entities.
  @Override
  @Id
  @Column(name = "NOVIS_SECTOR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name",
              value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value",
              value = "1"),
          @Parameter(name = "increment_size",
              value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisSectorKey getKey() {
    return (LcmNovisSectorKey) this.getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisSectorKey key) {
    this.setPropertyImpl("key", key);
  }

  // The DynamicDomainRootKey type spreads the item key over ITEM_TYPE_ID and ITEM_KEY0_NR. The
  // property names pair with the columns by position, so typeId maps to ITEM_TYPE_ID and key0 maps
  // to ITEM_KEY0_NR, and reordering one list without the other swaps them.
  @Override
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId",
      "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) this.getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    this.setPropertyImpl("itemKey", itemKey);
  }

  // Stored under the name mainSector rather than isMainSector, which is the name the setter and
  // BsiXNovisSector_ also use.
  @Override
  @Column(name = "IS_MAIN_SECTOR", nullable = false)
  public Boolean isMainSector() {
    return (Boolean) this.getPropertyImpl("mainSector");
  }

  @Override
  public void setMainSector(Boolean mainSector) {
    this.setPropertyImpl("mainSector", mainSector);
  }

  @Override
  @Column(name = "SECTOR_NO", length = 60, nullable = false)
  public String getSectorNo() {
    return (String) this.getPropertyImpl("sectorNo");
  }

  @Override
  public void setSectorNo(String sectorNo) {
    this.setPropertyImpl("sectorNo", sectorNo);
  }
}
