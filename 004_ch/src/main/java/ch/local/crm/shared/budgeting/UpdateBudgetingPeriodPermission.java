package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing budgeting periods.
 */
public class UpdateBudgetingPeriodPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateBudgetingPeriodPermission(Uid partitionUid) {
    // Fixed name: BasicPermission's implies never looks at the partition Uid stored below.
    super("UpdateBudgetingPeriodPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
