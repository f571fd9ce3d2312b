/*
 * Declares the persistent contract of the read-only structure-sales entity: its table, index,
 * inheritance and column mappings. @MetaEntity names AbstractPersistenceEntityWithSingleKey as the
 * superclass, JPA as the query wrapper and CoreBinds as the binds class, which matches the
 * superclass BsiXStructureSales uses. Every getter carries the column mapping, and every setter
 * takes the same Uid or UserKey type. Any change here must be repeated in BsiXStructureSales.
 */
package ch.local.crm.server.sales;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@Immutable
@Table(name = "BSI_X_STRUCTURE_SALES")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_STRUCTURE_SALESX1", columnNames = "STRUCTURE_SALES_UID", unique = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXStructureSales extends IPersistenceEntity<Uid> {
  @Id
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  @Type(type = "Uid_128562")
  @Column(name = "DISTRICT_STRUCTURE_SALES_UID", nullable = false)
  Uid getDistrictStructureSalesUid();

  void setDistrictStructureSalesUid(Uid districtStructureSalesUid);

  /**
   * This is the only column declared without nullable = false.
   */
  @Column(name = "LEADER_NR")
  UserKey getLeader();

  void setLeader(UserKey leader);

  @Type(type = "Uid_128562")
  @Column(name = "REGION_STRUCTURE_SALES_UID", nullable = false)
  Uid getRegionStructureSalesUid();

  void setRegionStructureSalesUid(Uid regionStructureSalesUid);

  @Column(name = "DIRECTOR_NR", nullable = false)
  UserKey getDirector();

  void setDirector(UserKey director);

  /**
   * The field sales function and the structure sales type each use their own Hibernate type,
   * different from "Uid_128562".
   */
  @Type(type = "Uid_128608")
  @Column(name = "FIELD_SALES_FUNCTION_UID", nullable = false)
  Uid getFieldSalesFunction();

  void setFieldSalesFunction(Uid fieldSalesFunction);

  @Type(type = "Uid_131697")
  @Column(name = "STRUCTURE_SALES_TYPE_UID", nullable = false)
  Uid getStructureSalesTypeUid();

  void setStructureSalesTypeUid(Uid structureSalesTypeUid);
}
