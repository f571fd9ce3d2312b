/*
 * Holds three independent properties; nothing here checks whether the key and the invoice keys are
 * set together or apart.
 */
package ch.local.crm.shared.invoice.installment;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.List;

/**
 * Which installment agreement a form loads, or the invoices a new one is made for.
 */
public class LcmInstallmentAgreementFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmInstallmentAgreementKey m_installmentAgreementKey;
  private List<LcmInvoiceKey> m_invoiceKeys;

  /**
   * Leaves all three properties null.
   */
  public LcmInstallmentAgreementFormParam() {
  }

  /**
   * Sets only the partition; the key and the invoice keys stay null until their setters are
   * called.
   */
  public LcmInstallmentAgreementFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    return m_installmentAgreementKey;
  }

  public void setInstallmentAgreementKey(LcmInstallmentAgreementKey installmentAgreementKey) {
    m_installmentAgreementKey = installmentAgreementKey;
  }

  public List<LcmInvoiceKey> getInvoiceKeys() {
    return m_invoiceKeys;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show here.
   */
  public void setInvoiceKeys(List<LcmInvoiceKey> invoiceKeys) {
    m_invoiceKeys = invoiceKeys;
  }
}
