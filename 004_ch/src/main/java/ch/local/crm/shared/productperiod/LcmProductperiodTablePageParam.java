package ch.local.crm.shared.productperiod;

import ch.local.crm.shared.product.LcmProductKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter of the LcmProductperiod table page: the keys and values its rows are filtered by.
 */
public class LcmProductperiodTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both fields start as null. Any field added here must be serializable too, or writing the param
   * fails with NotSerializableException.
   */
  private Uid m_partitionUid;
  private LcmProductKey m_productKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmProductKey getProductKey() {
    return m_productKey;
  }

  public void setProductKey(LcmProductKey productKey) {
    m_productKey = productKey;
  }
}
