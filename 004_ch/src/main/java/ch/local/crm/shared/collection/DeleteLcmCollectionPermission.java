package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Deleting a collection case.
 */
public class DeleteLcmCollectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public DeleteLcmCollectionPermission(Uid partitionUid) {
    // Matching goes by class and this fixed name; the partition Uid plays no part in implies.
    super("DeleteLcmCollectionPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
