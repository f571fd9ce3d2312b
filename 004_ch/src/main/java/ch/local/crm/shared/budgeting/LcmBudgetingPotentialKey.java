package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of the potential of a company in a budgeting period.
 */
public class LcmBudgetingPotentialKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmBudgetingPotentialKey(Uid budgetingPeriodUid, CompanyKey companyKey) {
    super(budgetingPeriodUid, companyKey);
  }

  public static LcmBudgetingPotentialKey createEx(Uid budgetingPeriodUid, CompanyKey companyKey) {
    return new LcmBudgetingPotentialKey(budgetingPeriodUid, companyKey);
  }

  public Uid getBudgetingPeriodUid() {
    return (Uid) getValue(0);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(1);
  }
}
