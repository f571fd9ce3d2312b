/*
 * Serializable request naming the partition and the listing a simple listing form loads. Both are
 * plain fields that stay null until a constructor or setter sets them.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which listing a simple listing form loads.
 */
public class LcmSimpleListingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmListingKey m_lcmListingKey;

  public LcmSimpleListingFormParam() {
  }

  /**
   * Sets only the partition. The listing key must still be set through setLcmListingKey.
   */
  public LcmSimpleListingFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmListingKey getLcmListingKey() {
    return m_lcmListingKey;
  }

  public void setLcmListingKey(LcmListingKey lcmListingKey) {
    m_lcmListingKey = lcmListingKey;
  }
}
