/*
 * Maps one reference row per budgeting period and reference date in BSI_X_UC_BUDGETING_PERIOD_REF,
 * holding a required growth percentage for that reference. The same two columns open the
 * four-column keys of the growth and growth change tables, whose getBudgetingPeriodReferenceKey
 * views return this entity's key type. The composite key is the only writable mapping of its
 * columns, and the single-column getters read them back.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Table(name = "BSI_X_UC_BUDGETING_PERIOD_REF")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXUcBudgetingPeriodReference extends IPersistenceEntity<LcmBudgetingPeriodReferenceKey> {

  /**
   * Both parts are required; changing the period or the date means setting a new key object.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false)
  })
  LcmBudgetingPeriodReferenceKey getCompositeKey();

  void setCompositeKey(LcmBudgetingPeriodReferenceKey compositeKey);

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  Uid getBudgetingPeriodUid();

  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  Date getReferenceDate();

  /**
   * The column is GROWTH_PERCENT here but GROWTH_IN_PERCENT in the growth tables, so queries must
   * use the right property for each entity.
   */
  @Column(name = "GROWTH_PERCENT", nullable = false)
  BigDecimal getGrowthPercent();

  void setGrowthPercent(BigDecimal growthPercent);

}
