/*
 * Request bean for the growth change dialog. It names the partition, the composite key of the
 * targeted growth row, and the old and the proposed growth in percent. Every field is mutable and
 * starts null unless the partition is passed to the second constructor.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Which growth target (period, reference date, product type, sales) is changed, with its old and proposed value in percent.
 */
public class LcmUpdateBudgetingPeriodReferenceGrowthFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmBudgetingPeriodReferenceGrowthKey m_budgetingPeriodReferenceGrowthKey;
  /**
   * Percentages are BigDecimal values and stay null until they are set.
   */
  private BigDecimal m_oldGrowthInPercent;
  private BigDecimal m_newGrowthInPercent;

  /**
   * Leaves every field null; callers fill them with the setters.
   */
  public LcmUpdateBudgetingPeriodReferenceGrowthFormParam() {
  }

  /**
   * Sets only the partition; the key and both percentages still need their setters.
   */
  public LcmUpdateBudgetingPeriodReferenceGrowthFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmBudgetingPeriodReferenceGrowthKey getBudgetingPeriodReferenceGrowthKey() {
    return m_budgetingPeriodReferenceGrowthKey;
  }

  public void setBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey) {
    m_budgetingPeriodReferenceGrowthKey = budgetingPeriodReferenceGrowthKey;
  }

  public BigDecimal getOldGrowthInPercent() {
    return m_oldGrowthInPercent;
  }

  public void setOldGrowthInPercent(BigDecimal oldGrowthInPercent) {
    m_oldGrowthInPercent = oldGrowthInPercent;
  }

  public BigDecimal getNewGrowthInPercent() {
    return m_newGrowthInPercent;
  }

  public void setNewGrowthInPercent(BigDecimal newGrowthInPercent) {
    m_newGrowthInPercent = newGrowthInPercent;
  }
}
