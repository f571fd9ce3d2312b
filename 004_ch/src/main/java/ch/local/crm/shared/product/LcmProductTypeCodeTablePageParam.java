package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter of the LcmProductTypeCode table page: the keys and values its rows are filtered by.
 */
public class LcmProductTypeCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both fields start as null. Any field added here must be serializable too, or writing the param
   * fails.
   */
  private Uid m_partitionUid;
  private Uid m_parentUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }
}
