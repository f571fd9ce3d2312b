/*
 * Maps an immutable JPA entity over table BSI_X_BUDGETING_COMPANY, with one row per pair of
 * budgeting period UID and company number plus a growth target, a reference date and a sales UID.
 * The pair lives in an LcmBudgetingCompanyKey composite key. The period and company getters read
 * their parts back from that key instead of keeping copies, so both columns are written once,
 * through the key mapping. The other values are kept through getPropertyImpl and setPropertyImpl
 * under their property names.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingCompanyKey;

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

@Table(name = "BSI_X_BUDGETING_COMPANY") @Immutable @Inheritance(strategy = InheritanceType.SINGLE_TABLE) @DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) @DiscriminatorValue(value = "2000") @Entity
public class BsiXBudgetingCompany extends AbstractPersistenceEntityWithCompositeKey<LcmBudgetingCompanyKey>implements IBsiXBudgetingCompany {

  private static final long serialVersionUID = 1L;

  @Override @Id @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false) }) public LcmBudgetingCompanyKey getCompositeKey() {
    return (LcmBudgetingCompanyKey) getPropertyImpl("compositeKey");
  }

  @Override public void setCompositeKey(LcmBudgetingCompanyKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Returns null while no composite key is set. The column is read-only here because the key
   * mapping above already writes it.
   */
  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_132817") @Override public Uid getBudgetingPeriodUid() {
    return (getCompositeKey() != null) ? getCompositeKey().getBudgetingPeriodUid() : null;
  }

  /**
   * Empty: the value is derived from the composite key, so any argument passed in is dropped.
   */
  private void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
  }

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false) @Override public CompanyKey getCompanyKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getCompanyKey() : null;
  }

  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Column(name = "EFFECTIVE_GROWTH_TARGET") @Override public BigDecimal getEffectiveGrowthTarget() {
    return (BigDecimal) getPropertyImpl("effectiveGrowthTarget");
  }

  @Override public void setEffectiveGrowthTarget(BigDecimal effectiveGrowthTarget) {
    setPropertyImpl("effectiveGrowthTarget", effectiveGrowthTarget);
  }

  /**
   * Not insertable or updatable, so whatever setReferenceDate stores is never written to
   * EVT_REFERENCE; the value only comes from loaded rows.
   */
  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false) @Override public Date getReferenceDate() {
    return (Date) getPropertyImpl("referenceDate");
  }

  @Override public void setReferenceDate(Date referenceDate) {
    setPropertyImpl("referenceDate", referenceDate);
  }

  @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_128562") @Override public Uid getSalesUid() {
    return (Uid) getPropertyImpl("salesUid");
  }

  @Override public void setSalesUid(Uid salesUid) {
    setPropertyImpl("salesUid", salesUid);
  }

}
