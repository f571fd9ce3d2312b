/*
 * Says which sales structure node's children the table page shows.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Which sales structure node's children the table page shows.
 */
public class LcmStructureSalesPageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private Uid m_parentUid;

  /**
   * Leaves both Uids null.
   */
  public LcmStructureSalesPageParam() {
  }

  /**
   * Sets only the partition; the parent stays null until setParentUid is called.
   */
  public LcmStructureSalesPageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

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
