/*
 * Input of the advertising-star form: the partition and the listing keys to act on, both null
 * until set.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * The listings an AdStar action is run for.
 */
public class LcmListingAdStarFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmListingKey[] m_lcmListingKeys;

  public LcmListingAdStarFormParam() {
  }

  /**
   * This sets only the partition, so the listing keys must still be set through setLcmListingKeys.
   */
  public LcmListingAdStarFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmListingKey[] getLcmListingKeys() {
    return m_lcmListingKeys;
  }

  public void setLcmListingKeys(LcmListingKey[] lcmListingKeys) {
    m_lcmListingKeys = lcmListingKeys;
  }
}
