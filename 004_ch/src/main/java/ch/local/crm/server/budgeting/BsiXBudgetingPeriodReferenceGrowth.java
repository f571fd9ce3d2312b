/*
 * Maps a JPA entity over table BSI_X_BUDG_PERIOD_REF_GROWTH that stores a growth percentage for
 * each budgeting period, reference date, product type and sales UID, together with the product
 * type and sales pair the value was set from. The four identity columns sit in one
 * LcmBudgetingPeriodReferenceGrowthKey, and the getters for its parts descend through that key.
 * The period and the date take two steps, through the nested LcmBudgetingPeriodReferenceKey. These
 * getters return null while no key is set, and their private setters are empty, so the composite
 * key is the only way to change a row's identity.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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

/**
 * The index over the two set-from columns supports lookups by the pair a row was set from. DTYPE
 * 2000 selects this class in the single-table mapping.
 */
@Table(name = "BSI_X_BUDG_PERIOD_REF_GROWTH") @DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_BUDG_PERIOD_REF_GROWTHX1", columnNames = {
        "SET_FROM_PRODUCT_TYPE_UID",
        "SET_FROM_SALES_UID" }) }) @DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) @DiscriminatorValue(value = "2000") @Inheritance(strategy = InheritanceType.SINGLE_TABLE) @Entity
public class BsiXBudgetingPeriodReferenceGrowth extends AbstractPersistenceEntityWithCompositeKey<LcmBudgetingPeriodReferenceGrowthKey>implements IBsiXBudgetingPeriodReferenceGrowth {

  private static final long serialVersionUID = 1L;

  // Four columns identify a row. Every other mapping of these columns below is read-only, so only
  // this key writes them.
  @Override @Id @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false),
      @Column(name = "PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SALES_UID", nullable = false) }) public LcmBudgetingPeriodReferenceGrowthKey getCompositeKey() {
    return (LcmBudgetingPeriodReferenceGrowthKey) getPropertyImpl("compositeKey");
  }

  @Override public void setCompositeKey(LcmBudgetingPeriodReferenceGrowthKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false) }) @Override public LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getBudgetingPeriodReferenceKey() : null;
  }

  private void setBudgetingPeriodReferenceKey(LcmBudgetingPeriodReferenceKey budgetingPeriodReferenceKey) {
  }

  // Reaches the period UID through getBudgetingPeriodReferenceKey, so either a null composite key
  // or a null nested key yields null.
  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_132817") @Override public Uid getBudgetingPeriodUid() {
    return (getBudgetingPeriodReferenceKey() != null) ? getBudgetingPeriodReferenceKey().getBudgetingPeriodUid() : null;
  }

  private void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
  }

  // The product type and sales part of the identity, read from the composite key; null when there
  // is no key.
  @Columns(columns = {
      @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false) }) @Override public LcmProductTypeSalesKey getProductTypeSalesKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getProductTypeSalesKey() : null;
  }

  private void setProductTypeSalesKey(LcmProductTypeSalesKey productTypeSalesKey) {
  }

  @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_108580") @Override public Uid getProductTypeUid() {
    return (getCompositeKey() != null) ? getCompositeKey().getProductTypeUid() : null;
  }

  private void setProductTypeUid(Uid productTypeUid) {
  }

  // Follows the same two-step path as getBudgetingPeriodUid: composite key, then its period
  // reference key, then the date.
  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false) @Override public Date getReferenceDate() {
    return (getBudgetingPeriodReferenceKey() != null) ? getBudgetingPeriodReferenceKey().getReferenceDate() : null;
  }

  private void setReferenceDate(Date referenceDate) {
  }

  @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_128562") @Override public Uid getSalesUid() {
    return (getCompositeKey() != null) ? getCompositeKey().getSalesUid() : null;
  }

  // Empty like the other identity setters, because the sales UID is fixed by the composite key.
  private void setSalesUid(Uid salesUid) {
  }

  @Column(name = "GROWTH_IN_PERCENT", nullable = false) @Override public BigDecimal getGrowthInPercent() {
    return (BigDecimal) getPropertyImpl("growthInPercent");
  }

  @Override public void setGrowthInPercent(BigDecimal growthInPercent) {
    setPropertyImpl("growthInPercent", growthInPercent);
  }

  // The set-from pair is written through this key. The two single-column getters below map the
  // same columns read-only.
  @Columns(columns = {
      @Column(name = "SET_FROM_PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SET_FROM_SALES_UID", nullable = false) }) @Override public LcmProductTypeSalesKey getSetFromProductTypeSalesKey() {
    return (LcmProductTypeSalesKey) getPropertyImpl("setFromProductTypeSalesKey");
  }

  @Override public void setSetFromProductTypeSalesKey(LcmProductTypeSalesKey setFromProductTypeSalesKey) {
    setPropertyImpl("setFromProductTypeSalesKey", setFromProductTypeSalesKey);
  }

  // Returns the value loaded from SET_FROM_PRODUCT_TYPE_UID. setSetFromProductTypeSalesKey does
  // not change this property.
  @Column(name = "SET_FROM_PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_108580") @Override public Uid getSetFromProductTypeUid() {
    return (Uid) getPropertyImpl("setFromProductTypeUid");
  }

  private void setSetFromProductTypeUid(Uid setFromProductTypeUid) {
    setPropertyImpl("setFromProductTypeUid", setFromProductTypeUid);
  }

  @Column(name = "SET_FROM_SALES_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_128562") @Override public Uid getSetFromSalesUid() {
    return (Uid) getPropertyImpl("setFromSalesUid");
  }

  private void setSetFromSalesUid(Uid setFromSalesUid) {
    setPropertyImpl("setFromSalesUid", setFromSalesUid);
  }

}
