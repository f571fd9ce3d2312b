package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading receipts.
 */
public class ReadLcmReceiptPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadLcmReceiptPermission(Uid partitionUid) {
    // The name is the same for every partition. BasicPermission.implies compares only class and
    // name, so the partition plays no part there.
    super("ReadLcmReceiptPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
