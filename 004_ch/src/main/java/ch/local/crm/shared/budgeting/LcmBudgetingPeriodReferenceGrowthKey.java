/*
 * Composite key of one growth row, made of four values in this order: budgeting period Uid,
 * reference date, product type Uid and sales Uid. createEx joins a reference key and a product
 * type sales key into one key, and the two key getters split it back into those parts. The value
 * getters read positions 0 to 3, so they must stay in step with the order of the constructor
 * arguments.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

import java.util.Date;

/**
 * Key of the growth of a product type in a budgeting period.
 */
public class LcmBudgetingPeriodReferenceGrowthKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmBudgetingPeriodReferenceGrowthKey(Uid budgetingPeriodUid, Date referenceDate, Uid productTypeUid, Uid salesUid) {
    super(budgetingPeriodUid, referenceDate, productTypeUid, salesUid);
  }

  /**
   * There are no null checks: a null reference key or product type sales key fails here with a
   * NullPointerException.
   */
  public static LcmBudgetingPeriodReferenceGrowthKey createEx(LcmBudgetingPeriodReferenceKey referenceKey, LcmProductTypeSalesKey productTypeSalesKey) {
    return new LcmBudgetingPeriodReferenceGrowthKey(referenceKey.getBudgetingPeriodUid(), referenceKey.getReferenceDate(), productTypeSalesKey.getProductTypeUid(), productTypeSalesKey.getSalesUid());
  }

  public LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey() {
    return LcmBudgetingPeriodReferenceKey.createEx(getBudgetingPeriodUid(), getReferenceDate());
  }

  public LcmProductTypeSalesKey getProductTypeSalesKey() {
    return LcmProductTypeSalesKey.createEx(getProductTypeUid(), getSalesUid());
  }

  public Uid getBudgetingPeriodUid() {
    return (Uid) getValue(0);
  }

  public Date getReferenceDate() {
    return (Date) getValue(1);
  }

  public Uid getProductTypeUid() {
    return (Uid) getValue(2);
  }

  public Uid getSalesUid() {
    return (Uid) getValue(3);
  }
}
