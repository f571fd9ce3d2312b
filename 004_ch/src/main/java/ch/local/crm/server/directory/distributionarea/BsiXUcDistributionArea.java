/*
 * Maps one row of the BSI_X_UC_DISTRIBUTION_AREA table to a JPA entity keyed by a Uid, linking a
 * distribution area to a directory and to a sales structure entry. Each accessor reads or writes a
 * named slot in the superclass's property store instead of a field, so the JPA annotations sit on
 * the getters. The slot names match the constants in BsiXUcDistributionArea_.
 */
package ch.local.crm.server.directory.distributionarea;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: rows of this type carry 2000 in the integer DTYPE column, and the two
 * indexes cover lookups by directory and by sales structure.
 */
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DatabaseIndexes(indexes = {@DatabaseIndex(columnNames = {"DIRECTORY_UID"}, name = "BSI_X_UC_DISTRIBUTION_AREAX1"), @DatabaseIndex(columnNames = {"STRUCTURE_SALES_UID"}, name = "BSI_X_UC_DISTRIBUTION_AREAX2")})
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_UC_DISTRIBUTION_AREA")
public class BsiXUcDistributionArea extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcDistributionArea {
  private static final long serialVersionUID = 1L;

  public BsiXUcDistributionArea() {
  }

  /**
   * PK
   */
  @Override
  @Id
  @Type(type = "Uid_129525")
  @Column(name = "DISTRIBUTION_AREA_UID", precision = 0, scale = 0, nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  /**
   * PK
   */
  @Override
  public void setKey(Uid value) {
    setPropertyImpl("key", value);
  }

  // Both non-key columns are declared not null, so directoryUid and structureSalesUid must be set
  // before the entity is inserted.
  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", precision = 0, scale = 0, nullable = false)
  public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(Uid value) {
    setPropertyImpl("directoryUid", value);
  }

  @Override
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", precision = 0, scale = 0, nullable = false)
  public Uid getStructureSalesUid() {
    return (Uid) getPropertyImpl("structureSalesUid");
  }

  @Override
  public void setStructureSalesUid(Uid value) {
    setPropertyImpl("structureSalesUid", value);
  }
}
