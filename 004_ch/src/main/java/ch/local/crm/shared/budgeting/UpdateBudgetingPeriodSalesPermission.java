package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing the sales growth targets of a budgeting period (checked per row).
 */
public class UpdateBudgetingPeriodSalesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateBudgetingPeriodSalesPermission(Uid partitionUid) {
    // Implies compares only the class and this name; the partition Uid is left for callers to
    // read.
    super("UpdateBudgetingPeriodSalesPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
