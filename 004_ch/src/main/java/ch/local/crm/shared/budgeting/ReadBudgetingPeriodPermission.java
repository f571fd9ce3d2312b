package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading budgeting periods.
 */
public class ReadBudgetingPeriodPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadBudgetingPeriodPermission(Uid partitionUid) {
    // The name is fixed, so implies matches on the class and name, never on the partition.
    super("ReadBudgetingPeriodPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
