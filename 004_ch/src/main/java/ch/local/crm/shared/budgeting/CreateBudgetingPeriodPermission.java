package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Creating a budgeting period.
 */
public class CreateBudgetingPeriodPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public CreateBudgetingPeriodPermission(Uid partitionUid) {
    // The name is fixed. BasicPermission's equals and implies ignore the partition, which is extra
    // state.
    super("CreateBudgetingPeriodPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
