/*
 * Builds a two-part composite key from an IBAN string and the key of the bank information it
 * belongs to. The getters read the parts back by position, so the order passed to super must match
 * them.
 */
package ch.local.crm.shared.bankinformation;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an IBAN of a bank information.
 */
public class LcmIbanBankInformationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmIbanBankInformationKey(String ibanNo, LcmBankInfoKey bankInformationKey) {
    // Position 0 is the IBAN and position 1 is the bank information key; getIbanNo and
    // getBankInformationKey depend on this order.
    super(ibanNo, bankInformationKey);
  }

  public static LcmIbanBankInformationKey create(String ibanNo, LcmBankInfoKey bankInformationKey) {
    return new LcmIbanBankInformationKey(ibanNo, bankInformationKey);
  }

  /**
   * The number goes through LcmBankInfoKey.create(Long), so a null number gives a composite key
   * whose bank information part is null.
   */
  public static LcmIbanBankInformationKey create(String ibanNo, Long bankInformationNr) {
    return new LcmIbanBankInformationKey(ibanNo, LcmBankInfoKey.create(bankInformationNr));
  }

  public String getIbanNo() {
    return (String) getValue(0);
  }

  public LcmBankInfoKey getBankInformationKey() {
    return (LcmBankInfoKey) getValue(1);
  }
}
