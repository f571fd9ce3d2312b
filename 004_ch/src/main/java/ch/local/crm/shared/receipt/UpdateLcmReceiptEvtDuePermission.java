package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing only the due date (and overdue block) of receipts.
 */
public class UpdateLcmReceiptEvtDuePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateLcmReceiptEvtDuePermission(Uid partitionUid) {
    // The name is fixed for all partitions. The partition is kept apart, and
    // BasicPermission.implies looks only at class and name.
    super("UpdateLcmReceiptEvtDuePermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
