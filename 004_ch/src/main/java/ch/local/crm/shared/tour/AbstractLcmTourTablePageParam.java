/*
 * Serializable base parameter for the tour table pages, holding only a partition Uid. It is
 * abstract, so callers create subclasses. The no-argument constructor leaves the Uid null, while
 * the other sets it at creation.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Parameter of the tour table pages.
 */
public abstract class AbstractLcmTourTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null unless it was given to the constructor or set later.
   */
  private Uid m_partitionUid;

  public AbstractLcmTourTablePageParam() {
  }

  public AbstractLcmTourTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
