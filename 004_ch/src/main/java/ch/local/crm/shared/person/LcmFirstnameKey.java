package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a first name (table BSI_X_FIRSTNAME): the first name itself, lower case.
 */
public class LcmFirstnameKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameter is the key column (FIRST_NAME).
   */
  protected LcmFirstnameKey(String firstName) {
    super(firstName);
  }

  public static LcmFirstnameKey create(String firstName) {
    // A null first name gives a null key, never a key that wraps null.
    return firstName != null ? new LcmFirstnameKey(firstName) : null;
  }

  public String getFirstName() {
    // Index 0 is the only value the constructor passes to super.
    return (String) getValue(0);
  }
}
