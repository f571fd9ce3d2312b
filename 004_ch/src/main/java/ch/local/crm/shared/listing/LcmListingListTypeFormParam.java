/*
 * Input of the list-type form: the partition and the keys of the listings to change, both null
 * until set.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * The listings whose list type is changed.
 */
public class LcmListingListTypeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmListingKey[] m_lcmListingKeys;

  public LcmListingListTypeFormParam() {
  }

  /**
   * This sets only the partition, so the keys must still be set through setLcmListingKeys.
   */
  public LcmListingListTypeFormParam(Uid partitionUid) {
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
