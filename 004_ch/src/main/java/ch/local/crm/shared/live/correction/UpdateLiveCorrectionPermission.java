package ch.local.crm.shared.live.correction;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Changing the customers in the live correction (merge, dig out, change master).
 */
public class UpdateLiveCorrectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateLiveCorrectionPermission(Uid partitionUid) {
    // The name is fixed, so BasicPermission compares instances without regard to the partition.
    // Only the getter exposes it.
    super("UpdateLiveCorrectionPermission");
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
