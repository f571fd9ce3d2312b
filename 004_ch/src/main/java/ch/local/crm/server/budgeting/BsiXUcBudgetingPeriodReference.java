/*
 * Maps the reference dates of a budgeting period, each with a growth percentage, to
 * BSI_X_UC_BUDGETING_PERIOD_REF in single-table inheritance under DTYPE 2000. A row is identified
 * by the period uid together with the reference date, held as one composite key. The period uid
 * and reference date getters read from that key, and their column mappings are read-only. Only the
 * growth percentage is a separately written value, and it is kept in the base class property store
 * like the key.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_BUDGETING_PERIOD_REF")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcBudgetingPeriodReference extends AbstractPersistenceEntityWithCompositeKey<LcmBudgetingPeriodReferenceKey> implements IBsiXUcBudgetingPeriodReference {

  private static final long serialVersionUID = 1L;

  /**
   * Both key columns are part of the identity, so a period can have only one growth percentage per
   * reference date.
   */
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false)
  })
  @Override
  public LcmBudgetingPeriodReferenceKey getCompositeKey() {
    return (LcmBudgetingPeriodReferenceKey) getPropertyImpl(BsiXUcBudgetingPeriodReference_.compositeKey);
  }

  @Override
  public void setCompositeKey(LcmBudgetingPeriodReferenceKey compositeKey) {
    setPropertyImpl(BsiXUcBudgetingPeriodReference_.compositeKey, compositeKey);
  }

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  @Override
  public Uid getBudgetingPeriodUid() {
    // Returns null while the composite key is unset, instead of failing on it.
    return (getCompositeKey() != null ? getCompositeKey().getBudgetingPeriodUid() : null);
  }

  /**
   * Does nothing; to change the period uid, replace the composite key.
   */
  @SuppressWarnings("unused")
  private void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
    // do not set budgetingPeriodUid
  }

  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  @Override
  public Date getReferenceDate() {
    return (getCompositeKey() != null ? getCompositeKey().getReferenceDate() : null);
  }

  /**
   * Does nothing; the reference date is part of the key and only changes with it.
   */
  @SuppressWarnings("unused")
  private void setReferenceDate(Date referenceDate) {
    // do not set referenceDate
  }

  /**
   * Declared non-null in the mapping. Unlike the key-derived columns, it is written on insert and
   * update.
   */
  @Column(name = "GROWTH_PERCENT", nullable = false)
  @Override
  public BigDecimal getGrowthPercent() {
    return (BigDecimal) getPropertyImpl(BsiXUcBudgetingPeriodReference_.growthPercent);
  }

  @Override
  public void setGrowthPercent(BigDecimal growthPercent) {
    setPropertyImpl(BsiXUcBudgetingPeriodReference_.growthPercent, growthPercent);
  }
}
