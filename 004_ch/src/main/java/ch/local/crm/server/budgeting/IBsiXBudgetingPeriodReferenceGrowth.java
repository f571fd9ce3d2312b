/*
 * Maps one growth row per budgeting period, reference date, product type Uid and sales Uid to
 * BSI_X_BUDG_PERIOD_REF_GROWTH through JPA and Hibernate annotations. The four-column composite
 * key is the only writable mapping of those columns. Every other getter over them is a read-only
 * view, so a caller changes a row's identity by replacing the whole key. The row also stores a
 * required growth percentage and the product type and sales pair it was set from, and that pair is
 * indexed.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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

/**
 * Single-table inheritance with an integer DTYPE discriminator, so any subtype sharing this table
 * needs its own value. The index lists SET_FROM_PRODUCT_TYPE_UID first, so it can serve queries on
 * that column alone or on both set-from columns.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Table(name = "BSI_X_BUDG_PERIOD_REF_GROWTH")
@DatabaseIndexes(
		indexes = { @DatabaseIndex(name = "BSI_X_BUDG_PERIOD_REF_GROWTHX1", columnNames = { "SET_FROM_PRODUCT_TYPE_UID", "SET_FROM_SALES_UID" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXBudgetingPeriodReferenceGrowth extends IPersistenceEntity<LcmBudgetingPeriodReferenceGrowthKey> {

  // Identity of the row: the key object supplies all four non-null columns on insert. The getters
  // below map the same columns with insertable and updatable set to false, which lets JPA accept
  // this as the single writable mapping.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false),
      @Column(name = "EVT_REFERENCE", nullable = false),
      @Column(name = "PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SALES_UID", nullable = false)
  })
  LcmBudgetingPeriodReferenceGrowthKey getCompositeKey();

  void setCompositeKey(LcmBudgetingPeriodReferenceGrowthKey compositeKey);

  // Read-only view of the first two key columns, the same pair that keys
  // IBsiXUcBudgetingPeriodReference, so it leads to the reference row this growth row sits under.
  @Columns(columns = {
      @Column(name = "BUDGETING_PERIOD_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "EVT_REFERENCE", nullable = false, insertable = false, updatable = false)
  })
  LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey();

  // Read-only view of the product type and sales columns of the key; setting the composite key is
  // the only way to change them.
  @Columns(columns = {
      @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "SALES_UID", nullable = false, insertable = false, updatable = false)
  })
  LcmProductTypeSalesKey getProductTypeSalesKey();

  // Each @Type name picks the Hibernate type that turns the column into a Uid, and the same name
  // is used wherever that column appears in the other budgeting entities.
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

  // Required, so a growth row cannot be stored without a percentage; BigDecimal keeps the stored
  // decimal value exactly instead of passing it through double.
  @Column(name = "GROWTH_IN_PERCENT", nullable = false)
  BigDecimal getGrowthInPercent();

  void setGrowthInPercent(BigDecimal growthInPercent);

  // Writable pair recording which product type and sales combination the percentage was set from;
  // both columns are required and covered by the table index.
  @Columns(columns = {
      @Column(name = "SET_FROM_PRODUCT_TYPE_UID", nullable = false),
      @Column(name = "SET_FROM_SALES_UID", nullable = false)
  })
  LcmProductTypeSalesKey getSetFromProductTypeSalesKey();

  void setSetFromProductTypeSalesKey(LcmProductTypeSalesKey setFromProductTypeSalesKey);

  // Read-only views of the set-from columns; write them through setSetFromProductTypeSalesKey.
  @Column(name = "SET_FROM_PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_108580")
  Uid getSetFromProductTypeUid();

  @Column(name = "SET_FROM_SALES_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_128562")
  Uid getSetFromSalesUid();

}
