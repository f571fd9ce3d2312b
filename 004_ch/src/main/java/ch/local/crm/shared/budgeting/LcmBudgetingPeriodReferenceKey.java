package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

import java.util.Date;

/**
 * Key of a reference date of a budgeting period.
 */
public class LcmBudgetingPeriodReferenceKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmBudgetingPeriodReferenceKey(Uid budgetingPeriodUid, Date referenceDate) {
    // Value 0 is the period Uid and value 1 the date; the getters and the growth key depend on
    // this order.
    super(budgetingPeriodUid, referenceDate);
  }

  /**
   * No null check: null values go into the key as they are.
   */
  public static LcmBudgetingPeriodReferenceKey createEx(Uid budgetingPeriodUid, Date referenceDate) {
    return new LcmBudgetingPeriodReferenceKey(budgetingPeriodUid, referenceDate);
  }

  public Uid getBudgetingPeriodUid() {
    return (Uid) getValue(0);
  }

  public Date getReferenceDate() {
    return (Date) getValue(1);
  }
}
