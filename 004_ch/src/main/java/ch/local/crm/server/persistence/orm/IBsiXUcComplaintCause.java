/*
 * Maps the BSI_X_UC_COMPLAINT_CAUSE table as a Scout persistence entity keyed by one Uid, the
 * complaint cause, and stores for each cause the complaint category it belongs to. The MetaJoins
 * annotation links the key column to UC_UID of IBsiUc under the property joinUc, so a cause row
 * can be read together with its code entry.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator; rows of this entity carry DTYPE
 * 2000.
 */
@Table(name = "BSI_X_UC_COMPLAINT_CAUSE")
@MetaJoins(manyToOne = @MetaManyToOne(toEntity = IBsiUc.class, fromColumn = "COMPLAINT_CAUSE_UID", toColumn = "UC_UID", property = "joinUc"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUcComplaintCause extends IPersistenceEntity<Uid> {
  @Id
  @Type(type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  /**
   * The column is not nullable, so a cause cannot be stored without a category.
   */
  @Type(type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false)
  Uid getComplaintCategoryUid();

  void setComplaintCategoryUid(Uid complaintCategoryUid);
}
