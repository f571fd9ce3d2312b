/*
 * Maps a history table of growth percentage changes, one row per change, each with its own
 * generated number rather than the growth row's key. A row points at the changed growth row
 * through the same four columns that key IBsiXBudgetingPeriodReferenceGrowth. It stores the
 * previous and new percentages, an integer change type, the user and the moment of change. These
 * fields match the arguments of
 * ILcmUpdateBudgetingPeriodReferenceGrowthBaseService.updateBudgetReferenceGrowth. As in the
 * growth entity, the four reference columns are written only through the combined key, and the
 * narrower getters read them back.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthChangeKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Table(name = "BSI_X_BUDG_PER_REF_GR_CHANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXBudgetingPeriodReferenceGrowthChange extends IPersistenceEntity<LcmBudgetingPeriodReferenceGrowthChangeKey> {

  /**
   * Hibernate assigns this number on persist from the named generator, which is given sequence
   * BSI_SEQ, a start value of 1000000000 and a step of 1. A new row therefore gets its number when
   * it is saved.
   */
  @Override
  @Id
  @Column(name = "BUDG_PER_REF_GR_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  }
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmBudgetingPeriodReferenceGrowthChangeKey getKey();

  void setKey(LcmBudgetingPeriodReferenceGrowthChangeKey key);

  /**
   * Unlike in the growth entity, these four columns are not the id here, so many change rows can
   * reference the same growth row. This is the only writable mapping of them.
   */
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false),
      @Column(name = "PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SALES_UID", nullable = false)
  })
  LcmBudgetingPeriodReferenceGrowthKey getBudgetingPeriodReferenceGrowthKey();

  void setBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey);

  /**
   * The two-column views and the single-column getters below read the same reference columns back,
   * so queries can use one part without unpacking the combined key.
   */
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  })
  LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey();

  @Columns(columns = {
      @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false)
  })
  LcmProductTypeSalesKey getProductTypeSalesKey();

  @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_132817")
  Uid getBudgetingPeriodUid();

  @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  Date getReferenceDate();

  @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_108580")
  Uid getProductTypeUid();

  @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_128562")
  Uid getSalesUid();

  /**
   * Nullable, unlike the new value, so a change row can be stored without a previous percentage.
   */
  @Column(name = "OLD_GROWTH_IN_PERCENT")
  BigDecimal getOldGrowthInPercent();

  void setOldGrowthInPercent(BigDecimal oldGrowthInPercent);

  @Column(name = "GROWTH_IN_PERCENT", nullable = false)
  BigDecimal getGrowthInPercent();

  void setGrowthInPercent(BigDecimal growthInPercent);

  /**
   * Required; the mapping accepts any Integer and checks no range.
   */
  @Column(name = "CHANGE_TYPE", nullable = false)
  Integer getChangeType();

  void setChangeType(Integer changeType);

  /**
   * Required reference to the user who made the change.
   */
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  /**
   * TIMESTAMP keeps the time of day, unlike the date-only period bounds in IBsiXUcBudgetingPeriod,
   * so several changes on the same day keep their order.
   */
  @Column(name = "EVT_CHANGE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date evtChange);

}
