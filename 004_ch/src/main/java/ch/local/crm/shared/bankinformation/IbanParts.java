package ch.local.crm.shared.bankinformation;

import java.io.Serializable;

/**
 * An IBAN split into the parts a payment order names: country code, bank clearing number (the
 * five digits after the check digits, as in Swiss and Liechtenstein IBANs) and the IBAN itself as
 * the account number.
 */
public final class IbanParts implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_iban;

  private IbanParts(String iban) {
    m_iban = iban;
  }

  /**
   * @return the parts of the IBAN (spaces removed, upper case), null for a null IBAN
   */
  public static IbanParts create(String iban) {
    if (iban == null) {
      return null;
    }
    // Compressing first makes the offsets below count no spaces. For example, "CH93 0076 2011"
    // becomes "CH9300762011".
    return new IbanParts(LcmIbanKeyBean.getInstance(iban).getIbanCompressed());
  }

  public String getCountryCode() {
    // An input shorter than two characters is returned whole instead of throwing.
    return m_iban.length() >= 2 ? m_iban.substring(0, 2) : m_iban;
  }

  public String getBankClearingNumber() {
    // Takes characters five to nine, so "CH9300762011" gives "00762". The result is empty when the
    // IBAN is shorter than nine characters.
    return m_iban.length() >= 9 ? m_iban.substring(4, 9) : "";
  }

  public String getIbanKey() {
    return m_iban;
  }
}
