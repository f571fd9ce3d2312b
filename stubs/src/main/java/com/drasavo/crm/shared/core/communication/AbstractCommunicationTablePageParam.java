// Stand-in for the host platform's AbstractCommunicationTablePageParam: the partition a communication table page shows.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public abstract class AbstractCommunicationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public AbstractCommunicationTablePageParam() {
  }

  public AbstractCommunicationTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
