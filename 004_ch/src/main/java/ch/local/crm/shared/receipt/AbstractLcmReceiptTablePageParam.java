/*
 * Holds the filter keys of the receipt table pages: a partition code and company, collection,
 * invoice and receipt keys, each read and written through a plain getter and setter pair. The
 * class is abstract and Serializable; subclasses such as the company and invoice page parameters
 * add no fields, so these five values are what their page service calls receive.
 */
package ch.local.crm.shared.receipt;

import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Base parameter of the LcmReceipt table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmReceiptTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * All five fields start null and stay null until set; nothing here checks that any of them is
   * present.
   */
  private Uid m_partitionUid;
  private CompanyKey m_companyKey;
  private LcmCollectionKey m_lcmCollectionKey;
  private LcmInvoiceKey m_lcmInvoiceKey;
  private LcmReceiptKey m_receiptKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public LcmCollectionKey getLcmCollectionKey() {
    return m_lcmCollectionKey;
  }

  public void setLcmCollectionKey(LcmCollectionKey lcmCollectionKey) {
    m_lcmCollectionKey = lcmCollectionKey;
  }

  public LcmInvoiceKey getLcmInvoiceKey() {
    return m_lcmInvoiceKey;
  }

  public void setLcmInvoiceKey(LcmInvoiceKey lcmInvoiceKey) {
    m_lcmInvoiceKey = lcmInvoiceKey;
  }

  public LcmReceiptKey getReceiptKey() {
    return m_receiptKey;
  }

  public void setReceiptKey(LcmReceiptKey receiptKey) {
    m_receiptKey = receiptKey;
  }
}
