package ch.local.crm.shared.core.csvimport.externalselection;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter of the external selection table page: the partition to read in.
 */
public class LcmExternalSelectionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
