/*
 * Maps potential figures per budgeting period and company from BSI_X_BUDGETING_POTENTIAL. Because
 * the entity is marked @Immutable, Hibernate does not write changes to loaded rows back to the
 * table.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPotentialKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Table(name = "BSI_X_BUDGETING_POTENTIAL")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXBudgetingPotential extends IPersistenceEntity<LcmBudgetingPotentialKey> {

  /**
   * Two-column key of budgeting period and company; it has no setter, and rows are only loaded.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)
  })
  LcmBudgetingPotentialKey getCompositeKey();

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  Uid getBudgetingPeriodUid();

  /**
   * The evaluation day is mapped read-only and is not part of the key, so each period and company
   * row carries a single evaluation day.
   */
  @Column(name = "EVT_EVAL_DAY", nullable = false, insertable = false, updatable = false)
  Date getEvalDate();

  void setEvalDate(Date evalDate);

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  /**
   * Nullable, so callers must handle null when a row has no sum.
   */
  @Column(name = "EXPIRATION_SUM")
  BigDecimal getExpirationSum();

}
