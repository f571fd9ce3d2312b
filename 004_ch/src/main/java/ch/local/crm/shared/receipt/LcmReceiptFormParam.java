/*
 * Serializable parameter that names the receipt to load and its partition, and says whether to
 * acquire the receipt's lock. The Uid constructor sets only the partition, so the key and the lock
 * flag are set afterwards.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which receipt a receipt form loads, and whether it takes the receipt's lock.
 */
public class LcmReceiptFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmReceiptKey m_receiptKey;
  /**
   * Defaults to false, so no lock is taken unless it is set.
   */
  private boolean m_acquireLock;

  public LcmReceiptFormParam() {
  }

  public LcmReceiptFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmReceiptKey getReceiptKey() {
    return m_receiptKey;
  }

  public void setReceiptKey(LcmReceiptKey receiptKey) {
    m_receiptKey = receiptKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
