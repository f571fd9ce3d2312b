package ch.local.crm.shared.invoice.installment;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an installment of an installment agreement.
 */
public class LcmInstallmentKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmInstallmentKey(LcmInstallmentAgreementKey installmentAgreementKey, Integer installmentNo) {
    // The value order here sets the indexes the getters read: 0 for the agreement key, 1 for the
    // installment number.
    super(installmentAgreementKey, installmentNo);
  }

  /**
   * The only way to build a key, since the constructor is private.
   */
  public static LcmInstallmentKey createEx(LcmInstallmentAgreementKey installmentAgreementKey, Integer installmentNo) {
    return new LcmInstallmentKey(installmentAgreementKey, installmentNo);
  }

  public LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    return (LcmInstallmentAgreementKey) getValue(0);
  }

  public Integer getInstallmentNo() {
    return (Integer) getValue(1);
  }
}
