/*
 * Declares the persistence contract for a distribution area row: a Uid key plus mandatory
 * directory and sales structure Uids, each with its column and Hibernate type. The mapping
 * annotations are identical to those on BsiXUcDistributionArea, so a change to a column, type,
 * index or discriminator here has to be repeated there. The MetaEntity annotation names the base
 * class, the JPA wrapper and the binds class tied to this entity.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DatabaseIndexes(indexes = {@DatabaseIndex(columnNames = {"DIRECTORY_UID"}, name = "BSI_X_UC_DISTRIBUTION_AREAX1"), @DatabaseIndex(columnNames = {"STRUCTURE_SALES_UID"}, name = "BSI_X_UC_DISTRIBUTION_AREAX2")})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_UC_DISTRIBUTION_AREA")
public interface IBsiXUcDistributionArea extends IPersistenceEntity<Uid> {
  /**
   * PK
   */
  @Id
  @Type(type = "Uid_129525")
  @Column(name = "DISTRIBUTION_AREA_UID", precision = 0, scale = 0, nullable = false)
  public abstract Uid getKey();

  /**
   * PK
   */
  public abstract void setKey(Uid value);

  // Each Uid column has its own named Hibernate type, and nullable false means the directory must
  // be set before a row is inserted.
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", precision = 0, scale = 0, nullable = false)
  public abstract Uid getDirectoryUid();

  public abstract void setDirectoryUid(Uid value);

  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", precision = 0, scale = 0, nullable = false)
  public abstract Uid getStructureSalesUid();

  public abstract void setStructureSalesUid(Uid value);
}
