/*
 * Maps a JPA entity over table BSI_X_BUDG_PER_REF_GR_CHANGE that records one change to a period
 * reference growth: the new percentage, an optional old percentage, a change type, the user and
 * the time of the change. Each row gets its own sequence-generated key and points at the growth
 * row through the four columns of an LcmBudgetingPeriodReferenceGrowthKey. Those columns are also
 * mapped one by one as read-only properties. The period-reference key and the product-type-sales
 * key are not stored; they are rebuilt from those properties on every call.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthChangeKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_BUDG_PER_REF_GR_CHANGE") @Inheritance(strategy = InheritanceType.SINGLE_TABLE) @DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) @DiscriminatorValue(value = "2000") @Entity
public class BsiXBudgetingPeriodReferenceGrowthChange extends AbstractPersistenceEntityWithSingleKey<LcmBudgetingPeriodReferenceGrowthChangeKey>implements IBsiXBudgetingPeriodReferenceGrowthChange {

  private static final long serialVersionUID = 1L;

  /**
   * Keys come from the database sequence BSI_SEQ through DomainKeySequenceGenerator, which is
   * passed an initial value of 1000000000 and an increment of 1.
   */
  @Id @Column(name = "BUDG_PER_REF_GR_CHANGE_NR", nullable = false) @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") }) @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence") @Override public LcmBudgetingPeriodReferenceGrowthChangeKey getKey() {
    return (LcmBudgetingPeriodReferenceGrowthChangeKey) getPropertyImpl("key");
  }

  @Override public void setKey(LcmBudgetingPeriodReferenceGrowthChangeKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The only writable mapping of the four growth-key columns, so inserts fill
   * BUDGETING_PERIOD_UID, EVT_REFERENCE, PRODUCT_TYPE_UID and SALES_UID from this key.
   */
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false),
      @Column(name = "PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SALES_UID", nullable = false) }) @Override public LcmBudgetingPeriodReferenceGrowthKey getBudgetingPeriodReferenceGrowthKey() {
    return (LcmBudgetingPeriodReferenceGrowthKey) getPropertyImpl("budgetingPeriodReferenceGrowthKey");
  }

  @Override public void setBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey) {
    setPropertyImpl("budgetingPeriodReferenceGrowthKey", budgetingPeriodReferenceGrowthKey);
  }

  /**
   * Read-only view of the period column. The property is filled by its private setter, and
   * setBudgetingPeriodReferenceGrowthKey does not update it.
   */
  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_132817") @Override public Uid getBudgetingPeriodUid() {
    return (Uid) getPropertyImpl("budgetingPeriodUid");
  }

  private void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
    setPropertyImpl("budgetingPeriodUid", budgetingPeriodUid);
  }

  /**
   * Required column; the value is stored as given, with no check on its range here.
   */
  @Column(name = "CHANGE_TYPE", nullable = false) @Override public Integer getChangeType() {
    return (Integer) getPropertyImpl("changeType");
  }

  @Override public void setChangeType(Integer changeType) {
    setPropertyImpl("changeType", changeType);
  }

  @Column(name = "CHANGE_USER_NR", nullable = false) @Override public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  /**
   * TIMESTAMP keeps both the date and the time of day in EVT_CHANGE.
   */
  @Column(name = "EVT_CHANGE", nullable = false) @Temporal(TemporalType.TIMESTAMP) @Override public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  /**
   * The required new percentage; getOldGrowthInPercent holds the previous one.
   */
  @Column(name = "GROWTH_IN_PERCENT", nullable = false) @Override public BigDecimal getGrowthInPercent() {
    return (BigDecimal) getPropertyImpl("growthInPercent");
  }

  @Override public void setGrowthInPercent(BigDecimal growthInPercent) {
    setPropertyImpl("growthInPercent", growthInPercent);
  }

  /**
   * The only nullable value column, so a change row may carry no previous percentage.
   */
  @Column(name = "OLD_GROWTH_IN_PERCENT") @Override public BigDecimal getOldGrowthInPercent() {
    return (BigDecimal) getPropertyImpl("oldGrowthInPercent");
  }

  @Override public void setOldGrowthInPercent(BigDecimal oldGrowthInPercent) {
    setPropertyImpl("oldGrowthInPercent", oldGrowthInPercent);
  }

  /**
   * Like the other single-column identity getters, returns the stored property, not a value taken
   * from getBudgetingPeriodReferenceGrowthKey.
   */
  @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_108580") @Override public Uid getProductTypeUid() {
    return (Uid) getPropertyImpl("productTypeUid");
  }

  private void setProductTypeUid(Uid productTypeUid) {
    setPropertyImpl("productTypeUid", productTypeUid);
  }

  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false) @Override public Date getReferenceDate() {
    return (Date) getPropertyImpl("referenceDate");
  }

  private void setReferenceDate(Date referenceDate) {
    setPropertyImpl("referenceDate", referenceDate);
  }

  @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false) @Type(type = "Uid_128562") @Override public Uid getSalesUid() {
    return (Uid) getPropertyImpl("salesUid");
  }

  private void setSalesUid(Uid salesUid) {
    setPropertyImpl("salesUid", salesUid);
  }

  /**
   * Builds the key on each call through LcmBudgetingPeriodReferenceKey.createEx from
   * getBudgetingPeriodUid and getReferenceDate; nothing is stored.
   */
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false) }) @Override public LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey() {
    return LcmBudgetingPeriodReferenceKey.createEx(getBudgetingPeriodUid(), getReferenceDate());
  }

  /**
   * Empty, because the getter derives the key from the period and date properties.
   */
  private void setBudgetingPeriodReferenceKey(LcmBudgetingPeriodReferenceKey budgetingPeriodReferenceKey) {
  }

  @Columns(columns = {
      @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false) }) @Override public LcmProductTypeSalesKey getProductTypeSalesKey() {
    // Uses the same pattern: the key is combined each time through createEx from getProductTypeUid
    // and getSalesUid.
    return LcmProductTypeSalesKey.createEx(getProductTypeUid(), getSalesUid());
  }

  private void setProductTypeSalesKey(LcmProductTypeSalesKey productTypeSalesKey) {
  }

}
