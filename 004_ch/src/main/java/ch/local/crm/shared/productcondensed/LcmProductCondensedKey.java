/*
 * Domain key for a condensed product, registered under its own descriptor; the two static
 * factories differ only in how they treat a missing number.
 */
package ch.local.crm.shared.productcondensed;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a condensed product: wraps its number.
 */
public class LcmProductCondensedKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990181L, LcmProductCondensedKey.class);

  protected LcmProductCondensedKey(Long id) {
    super(id);
  }

  public static LcmProductCondensedKey create(long id) {
    return new LcmProductCondensedKey(id);
  }

  public static LcmProductCondensedKey create(Long id) {
    // A null number yields a null key rather than a key around null, so a nullable number can be
    // passed without a check first.
    return id != null ? new LcmProductCondensedKey(id) : null;
  }
}
