/*
 * Domain key for an external condensed product, registered under its own descriptor and built
 * through two static factories that differ only in how they treat a missing number.
 */
package ch.local.crm.shared.productcondensed;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an external condensed product: wraps its number.
 */
public class ExtProductCondensedKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990180L, ExtProductCondensedKey.class);

  protected ExtProductCondensedKey(Long id) {
    super(id);
  }

  public static ExtProductCondensedKey create(long id) {
    return new ExtProductCondensedKey(id);
  }

  public static ExtProductCondensedKey create(Long id) {
    // A null number gives a null key instead of a key wrapping null, so a nullable value can be
    // passed without a check.
    return id != null ? new ExtProductCondensedKey(id) : null;
  }
}
