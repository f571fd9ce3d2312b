package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing listings.
 */
public class UpdateLcmListingPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateLcmListingPermission(Uid partitionUid) {
    // The name is fixed, so BasicPermission treats instances with different partitions as equal
    // and as implying each other.
    super("UpdateLcmListingPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
