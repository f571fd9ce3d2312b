package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of budgeting periods, references and growth targets.
 */
public interface ILcmBudgetingDomain extends IDomain {
}
