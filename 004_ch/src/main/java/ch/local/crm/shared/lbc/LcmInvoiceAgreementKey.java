/*
 * Composite key that joins an installment agreement key and an invoice key; it is built only
 * through createEx and read back by position.
 */
package ch.local.crm.shared.lbc;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an invoice of an installment agreement.
 */
public class LcmInvoiceAgreementKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmInvoiceAgreementKey(LcmInstallmentAgreementKey installmentAgreementKey, LcmInvoiceKey invoiceKey) {
    super(installmentAgreementKey, invoiceKey);
  }

  /**
   * This is the only way to build the key from outside, since the constructor is private.
   */
  public static LcmInvoiceAgreementKey createEx(LcmInstallmentAgreementKey installmentAgreementKey, LcmInvoiceKey invoiceKey) {
    return new LcmInvoiceAgreementKey(installmentAgreementKey, invoiceKey);
  }

  public LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    // Position 0 holds the installment agreement key because the constructor passes it first to
    // super; reordering those arguments would break the casts in both getters.
    return (LcmInstallmentAgreementKey) getValue(0);
  }

  public LcmInvoiceKey getInvoiceKey() {
    return (LcmInvoiceKey) getValue(1);
  }
}
