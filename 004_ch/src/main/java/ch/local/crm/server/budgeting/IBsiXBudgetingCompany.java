/*
 * Describes a read-only budgeting entry per budgeting period and company as a persistence-entity
 * interface. Its table, its single-table inheritance under DTYPE 2000 and its column mappings are
 * declared on the accessors. The MetaEntity annotation names
 * AbstractPersistenceEntityWithCompositeKey as superclass, JPA as wrapper and LcmBinds as binds
 * class for the entity. The period uid and company key repeat the composite key's columns as
 * read-only mappings. The reference date and sales uid are also mapped read-only, although setters
 * are declared for them.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingCompanyKey;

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

@Table(name = "BSI_X_BUDGETING_COMPANY")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXBudgetingCompany extends IPersistenceEntity<LcmBudgetingCompanyKey> {

  /**
   * The identity is the pair of period uid and company number, so there is at most one row per
   * period and company.
   */
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)
  })
  LcmBudgetingCompanyKey getCompositeKey();

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  Uid getBudgetingPeriodUid();

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  Date getReferenceDate();

  void setReferenceDate(Date referenceDate);

  @Column(name = "EFFECTIVE_GROWTH_TARGET")
  BigDecimal getEffectiveGrowthTarget();

  void setEffectiveGrowthTarget(BigDecimal effectiveGrowthTarget);

  /**
   * Uses a different Uid type mapping than the period uid at BUDGETING_PERIOD_UID.
   */
  @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_128562")
  Uid getSalesUid();

  void setSalesUid(Uid salesUid);
}
