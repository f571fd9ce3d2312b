package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing a growth target per product type and sales (checked per row).
 */
public class UpdateLcmBudgetingPeriodProductSalesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;
  private final LcmBudgetingPeriodReferenceGrowthKey m_key;

  /**
   * Partition form: the key stays null, so no single row is named.
   */
  public UpdateLcmBudgetingPeriodProductSalesPermission(Uid partitionUid) {
    super("UpdateLcmBudgetingPeriodProductSalesPermission");
    m_partitionUid = partitionUid;
    m_key = null;
  }

  /**
   * Row form: the partition stays null, so at most one of partition and key is ever non-null.
   */
  public UpdateLcmBudgetingPeriodProductSalesPermission(LcmBudgetingPeriodReferenceGrowthKey key) {
    super("UpdateLcmBudgetingPeriodProductSalesPermission");
    m_partitionUid = null;
    m_key = key;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  /**
   * The row the permission is asked for, null for any.
   */
  public LcmBudgetingPeriodReferenceGrowthKey getKey() {
    return m_key;
  }
}
