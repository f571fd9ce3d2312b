// Stand-in for the host platform's AbstractCaseTablePageParam: the partition a case table page shows.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public abstract class AbstractCaseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public AbstractCaseTablePageParam() {
  }

  public AbstractCaseTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
