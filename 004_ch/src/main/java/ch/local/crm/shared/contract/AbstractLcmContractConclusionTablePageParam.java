package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Base parameter of the LcmContractConclusion table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmContractConclusionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; this parameter has no constructor that takes the partition.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
