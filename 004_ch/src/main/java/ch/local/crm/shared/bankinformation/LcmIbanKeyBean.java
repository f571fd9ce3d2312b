package ch.local.crm.shared.bankinformation;

import java.io.Serializable;
import java.util.Locale;

/**
 * An IBAN as entered and in its compressed form (no spaces, upper case), the form it is stored and
 * keyed by.
 */
public final class LcmIbanKeyBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_ibanCompressed;

  private LcmIbanKeyBean(String ibanCompressed) {
    m_ibanCompressed = ibanCompressed;
  }

  public static LcmIbanKeyBean getInstance(String iban) {
    // Strips every whitespace character, tabs and line breaks included. Upper-casing with the root
    // locale makes the result independent of the default locale. Null stays null.
    return new LcmIbanKeyBean(iban == null ? null : iban.replaceAll("\\s", "").toUpperCase(Locale.ROOT));
  }

  public String getIbanCompressed() {
    return m_ibanCompressed;
  }
}
