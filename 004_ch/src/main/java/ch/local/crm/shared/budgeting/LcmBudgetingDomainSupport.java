package ch.local.crm.shared.budgeting;

/**
 * Shared support of the domain of budgeting periods, references and growth targets.
 */
public class LcmBudgetingDomainSupport implements ILcmBudgetingDomain {
}
