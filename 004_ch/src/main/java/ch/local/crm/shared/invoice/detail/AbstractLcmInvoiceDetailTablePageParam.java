package ch.local.crm.shared.invoice.detail;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Base parameter of the LcmInvoiceDetail table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmInvoiceDetailTablePageParam implements Serializable {
  /**
   * Instances are serialized, so both fields must hold serializable values.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Both fields stay null until set, and the setters accept null.
   */
  private Uid m_partitionUid;
  private LcmInvoiceKey m_lcmInvoiceKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmInvoiceKey getLcmInvoiceKey() {
    return m_lcmInvoiceKey;
  }

  public void setLcmInvoiceKey(LcmInvoiceKey lcmInvoiceKey) {
    m_lcmInvoiceKey = lcmInvoiceKey;
  }
}
