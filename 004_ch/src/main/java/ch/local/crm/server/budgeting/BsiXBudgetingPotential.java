/*
 * Maps a read-only budgeting potential row per budgeting period and company to a JPA entity in
 * single-table inheritance, where DTYPE 2000 selects this class. Every value lives in the property
 * store of the base class, read and written through getPropertyImpl and setPropertyImpl under the
 * names in BsiXBudgetingPotential_. The period uid and company key are not stored separately; they
 * are read from the composite key, whose columns are mapped a second time as read-only properties.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPotentialKey;

import com.drasavo.crm.shared.core.company.CompanyKey;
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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_BUDGETING_POTENTIAL")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXBudgetingPotential extends AbstractPersistenceEntityWithCompositeKey<LcmBudgetingPotentialKey> implements IBsiXBudgetingPotential {

  private static final long serialVersionUID = 1L;

  /**
   * The identity spans both columns, and setting the composite key is the only way to change the
   * period uid and company key below.
   */
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)
  })
  @Override
  public LcmBudgetingPotentialKey getCompositeKey() {
    return (LcmBudgetingPotentialKey) getPropertyImpl(BsiXBudgetingPotential_.compositeKey);
  }

  @Override
  public void setCompositeKey(LcmBudgetingPotentialKey compositeKey) {
    setPropertyImpl(BsiXBudgetingPotential_.compositeKey, compositeKey);
  }

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  @Override
  public Uid getBudgetingPeriodUid() {
    // Returns null until a composite key is set, instead of failing on the null key.
    return (getCompositeKey() != null ? getCompositeKey().getBudgetingPeriodUid() : null);
  }

  /**
   * Does nothing: the value comes from the composite key, and the column is neither inserted nor
   * updated through this property.
   */
  @SuppressWarnings("unused")
  private void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
    // do not set budgetingPeriodUid
  }

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CompanyKey getCompanyKey() {
    return (getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null);
  }

  @SuppressWarnings("unused")
  private void setCompanyKey(CompanyKey companyKey) {
    // do not set companyKey
  }

  /**
   * The evaluation day is held in the property store, but the column is marked non-insertable and
   * non-updatable, so the setter does not reach the database.
   */
  @Column(name = "EVT_EVAL_DAY", nullable = false, insertable = false, updatable = false)
  @Override
  public Date getEvalDate() {
    return (Date) getPropertyImpl(BsiXBudgetingPotential_.evalDate);
  }

  @Override
  public void setEvalDate(Date evalDate) {
    setPropertyImpl(BsiXBudgetingPotential_.evalDate, evalDate);
  }

  @Column(name = "EXPIRATION_SUM")
  @Override
  public BigDecimal getExpirationSum() {
    return (BigDecimal) getPropertyImpl(BsiXBudgetingPotential_.expirationSum);
  }

  public void setExpirationSum(BigDecimal expirationSum) {
    setPropertyImpl(BsiXBudgetingPotential_.expirationSum, expirationSum);
  }
}
