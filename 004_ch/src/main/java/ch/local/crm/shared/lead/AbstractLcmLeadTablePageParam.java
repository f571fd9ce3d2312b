/*
 * Holds the partition Uid that every lead table page parameter carries; subclasses add whatever
 * narrows the rows. The no-argument constructor leaves the partition null until setPartitionUid is
 * called.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Parameter of the lead table pages.
 */
public abstract class AbstractLcmLeadTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public AbstractLcmLeadTablePageParam() {
  }

  public AbstractLcmLeadTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
