// Stand-in for the host platform's AbstractPageParam: the parameters a table page passes to its page service (the partition it shows).
package com.drasavo.crm.shared.core;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractPageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
