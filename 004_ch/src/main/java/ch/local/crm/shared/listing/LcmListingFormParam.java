/*
 * Input of the listing form: the partition and the key of the one listing to load, both null until
 * set.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which listing a listing form loads.
 */
public class LcmListingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmListingKey m_lcmListingKey;

  public LcmListingFormParam() {
  }

  /**
   * This sets only the partition, so the listing key must still be set through setLcmListingKey.
   */
  public LcmListingFormParam(Uid partitionUid) {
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
