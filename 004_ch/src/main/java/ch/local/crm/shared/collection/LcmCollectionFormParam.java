/*
 * Carries the arguments for opening a collection form as a plain serializable bean: a partition,
 * the key of an existing collection, the invoice keys, company and receipt, and a flag asking for
 * a lock. It only holds values. Nothing here checks which combination is set or that any field is
 * non-null.
 */
package ch.local.crm.shared.collection;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.List;

/**
 * Which collection a collection form loads (or, for a new one, the invoices and company it starts from).
 */
public class LcmCollectionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmCollectionKey m_collectionKey;
  private List<LcmInvoiceKey> m_invoiceKeys;
  private CompanyKey m_companyKey;
  private LcmReceiptKey m_receiptKey;
  /**
   * False unless set, because both constructors leave it at the Java default.
   */
  private boolean m_acquireLock;

  /**
   * Leaves every field null and the lock flag false, so the setters must fill in whatever the form
   * needs.
   */
  public LcmCollectionFormParam() {
  }

  public LcmCollectionFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmCollectionKey getCollectionKey() {
    return m_collectionKey;
  }

  public void setCollectionKey(LcmCollectionKey collectionKey) {
    m_collectionKey = collectionKey;
  }

  public List<LcmInvoiceKey> getInvoiceKeys() {
    return m_invoiceKeys;
  }

  /**
   * Keeps the list reference as given without copying it, so later changes to that list show
   * through getInvoiceKeys. Null is accepted.
   */
  public void setInvoiceKeys(List<LcmInvoiceKey> invoiceKeys) {
    m_invoiceKeys = invoiceKeys;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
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
