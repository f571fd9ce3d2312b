/*
 * Holds the partition UID shared by all complaint table page parameters; subclasses pass it up
 * through their constructors, the no-argument constructor leaves it null, and the setter can fill
 * it later.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Parameter of the complaint table pages.
 */
public abstract class AbstractLcmComplaintTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public AbstractLcmComplaintTablePageParam() {
  }

  public AbstractLcmComplaintTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
