/*
 * Wraps a Long number as a domain root key, built like LcmInvoiceDetailKey but with its own
 * DESCRIPTOR number and class. LcmInstallmentKey holds one of these as its first column.
 */
package ch.local.crm.shared.invoice.installment;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an installment agreement: wraps its number.
 */
public class LcmInstallmentAgreementKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990134L, LcmInstallmentAgreementKey.class);

  protected LcmInstallmentAgreementKey(Long id) {
    super(id);
  }

  public static LcmInstallmentAgreementKey create(long id) {
    return new LcmInstallmentAgreementKey(id);
  }

  /**
   * A null Long yields null rather than a key, whereas create(long) never returns null.
   */
  public static LcmInstallmentAgreementKey create(Long id) {
    return id != null ? new LcmInstallmentAgreementKey(id) : null;
  }
}
