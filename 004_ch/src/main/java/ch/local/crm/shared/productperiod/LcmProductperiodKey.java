/*
 * Domain key for a product period, registered under its own descriptor and created through two
 * static factories, since the constructor is protected.
 */
package ch.local.crm.shared.productperiod;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a product period: wraps its number.
 */
public class LcmProductperiodKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990182L, LcmProductperiodKey.class);

  protected LcmProductperiodKey(Long id) {
    super(id);
  }

  public static LcmProductperiodKey create(long id) {
    return new LcmProductperiodKey(id);
  }

  public static LcmProductperiodKey create(Long id) {
    // A null number gives a null key instead of a key wrapping null.
    return id != null ? new LcmProductperiodKey(id) : null;
  }
}
