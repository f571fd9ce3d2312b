package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the contract conclusions (of own sales or of all).
 */
public class ReadLcmContractConclusionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadLcmContractConclusionPermission(Uid partitionUid) {
    // The name is fixed, so BasicPermission.implies matches any two instances regardless of
    // partition. Partition checks must use getPartitionUid.
    super("ReadLcmContractConclusionPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
