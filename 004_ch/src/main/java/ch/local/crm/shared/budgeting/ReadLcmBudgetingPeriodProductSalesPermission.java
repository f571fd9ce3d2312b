package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the growth targets per product type and sales (checked per row).
 */
public class ReadLcmBudgetingPeriodProductSalesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadLcmBudgetingPeriodProductSalesPermission(Uid partitionUid) {
    // BasicPermission matches on this fixed name and the class; the partition Uid is not part of
    // that comparison.
    super("ReadLcmBudgetingPeriodProductSalesPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
