/*
 * Holds the partition Uid and the budgeting period reference key that the reference date table
 * pages filter their rows by. Both are plain mutable values and stay null until set.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Base parameter of the LcmBudgetingPeriodReferenceDate table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmBudgetingPeriodReferenceDateTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  /**
   * A composite key for one reference of a budgeting period, as opposed to the single period Uid
   * used by the other page params.
   */
  private LcmBudgetingPeriodReferenceKey m_budgetingPeriodReferenceKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmBudgetingPeriodReferenceKey getBudgetingPeriodReferenceKey() {
    return m_budgetingPeriodReferenceKey;
  }

  public void setBudgetingPeriodReferenceKey(LcmBudgetingPeriodReferenceKey budgetingPeriodReferenceKey) {
    m_budgetingPeriodReferenceKey = budgetingPeriodReferenceKey;
  }
}
