package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading listings.
 */
public class ReadLcmListingPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadLcmListingPermission(Uid partitionUid) {
    // Every instance gets this one name, and BasicPermission compares only class and name. The
    // partition takes no part in implies or equals.
    super("ReadLcmListingPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
