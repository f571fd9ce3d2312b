/*
 * Holds the partition, budgeting period and product type Uids that the product type table pages of
 * a budgeting period filter their rows by. Subclasses add no fields of their own.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Base parameter of the LcmBudgetingPeriodProductType table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmBudgetingPeriodProductTypeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * All three fields start null and stay null until their setter is called.
   */
  private Uid m_partitionUid;
  private Uid m_budgetingPeriodUid;
  private Uid m_productTypeUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getBudgetingPeriodUid() {
    return m_budgetingPeriodUid;
  }

  public void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
    m_budgetingPeriodUid = budgetingPeriodUid;
  }

  public Uid getProductTypeUid() {
    return m_productTypeUid;
  }

  public void setProductTypeUid(Uid productTypeUid) {
    m_productTypeUid = productTypeUid;
  }
}
