package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the change history of budgeting periods.
 */
public class ReadBudgetingPeriodHistoryPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadBudgetingPeriodHistoryPermission(Uid partitionUid) {
    // BasicPermission compares the class and this fixed name only; the partition Uid takes no part
    // in that check.
    super("ReadBudgetingPeriodHistoryPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
