/*
 * Names the invoice to load and its partition; the no-argument constructor leaves both null and
 * the other sets only the partition, so the invoice key is set only through its setter.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which invoice an invoice form loads.
 */
public class LcmInvoiceFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmInvoiceKey m_lcmInvoiceKey;

  public LcmInvoiceFormParam() {
  }

  public LcmInvoiceFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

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
