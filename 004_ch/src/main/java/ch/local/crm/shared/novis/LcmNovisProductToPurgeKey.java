package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a product to purge by a Novis purge action.
 */
public class LcmNovisProductToPurgeKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmNovisProductToPurgeKey(LcmNovisPurgeProductActionKey purgeProductActionNr, String initialProductNo) {
    super(purgeProductActionNr, initialProductNo);
  }

  public LcmNovisPurgeProductActionKey getPurgeProductActionNr() {
    // Indexes 0 and 1 follow the constructor's argument order, so reordering those arguments
    // breaks both getters.
    return (LcmNovisPurgeProductActionKey) getValue(0);
  }

  public String getInitialProductNo() {
    return (String) getValue(1);
  }
}
