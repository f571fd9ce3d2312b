// Stand-in for the host platform's DocumentTablePageParam: which item's documents the document table page shows.
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.io.Serializable;

public class DocumentTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private IDomainRootKey m_itemKey;

  public DocumentTablePageParam() {
  }

  public DocumentTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }
}
