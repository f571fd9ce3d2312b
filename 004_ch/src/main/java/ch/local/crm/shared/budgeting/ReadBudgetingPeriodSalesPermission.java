package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the sales growth targets of a budgeting period (checked per row).
 */
public class ReadBudgetingPeriodSalesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadBudgetingPeriodSalesPermission(Uid partitionUid) {
    // Name and class decide implies; the partition Uid is only carried alongside for callers to
    // read.
    super("ReadBudgetingPeriodSalesPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
