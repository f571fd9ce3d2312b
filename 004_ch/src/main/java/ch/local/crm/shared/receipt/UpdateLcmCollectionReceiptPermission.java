package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing receipts in collection (including clearing date and overdue level 3).
 */
public class UpdateLcmCollectionReceiptPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateLcmCollectionReceiptPermission(Uid partitionUid) {
    // Same name for every partition. BasicPermission.implies compares only class and name, so the
    // partition held below plays no part in it.
    super("UpdateLcmCollectionReceiptPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
