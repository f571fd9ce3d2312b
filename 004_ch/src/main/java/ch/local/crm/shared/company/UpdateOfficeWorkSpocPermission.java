package ch.local.crm.shared.company;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Replacing or removing the office work single point of contact (SPOC) advisor in all companies of
 * the partition.
 */
public class UpdateOfficeWorkSpocPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public UpdateOfficeWorkSpocPermission(Uid partitionUid) {
    // As with the other keyed permissions, equals and implies ignore the partition. A
    // partition-specific check must compare getPartitionUid itself.
    super("UpdateOfficeWorkSpocPermission");
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
