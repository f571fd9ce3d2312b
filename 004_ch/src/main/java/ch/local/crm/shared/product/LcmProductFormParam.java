/*
 * Names the product a product form loads, by its partition Uid and its product key. Both are plain
 * properties that stay null until set.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which product a product form loads.
 */
public class LcmProductFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmProductKey m_productKey;

  public LcmProductFormParam() {
  }

  /**
   * Sets only the partition; the product key stays null until setProductKey is called.
   */
  public LcmProductFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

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
