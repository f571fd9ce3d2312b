/*
 * Parameter naming which logged REST call to load, as a partition Uid and the call's key. Both are
 * nullable and set separately.
 */
package ch.local.crm.shared.log.rest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which logged REST call the REST log form loads.
 */
public class LcmRestLogFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmRestLogKey m_lcmRestLogKey;

  public LcmRestLogFormParam() {
  }

  /**
   * Sets only the partition and leaves the key null until setLcmRestLogKey is called.
   */
  public LcmRestLogFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmRestLogKey getLcmRestLogKey() {
    return m_lcmRestLogKey;
  }

  public void setLcmRestLogKey(LcmRestLogKey lcmRestLogKey) {
    m_lcmRestLogKey = lcmRestLogKey;
  }
}
