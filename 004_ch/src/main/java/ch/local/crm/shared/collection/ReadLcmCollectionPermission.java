package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading collection cases.
 */
public class ReadLcmCollectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadLcmCollectionPermission(Uid partitionUid) {
    // BasicPermission compares names only in implies and equals, so the partition does not take
    // part in those checks.
    super("ReadLcmCollectionPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
