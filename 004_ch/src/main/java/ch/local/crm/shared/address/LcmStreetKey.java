/*
 * Typed key of a street, sharing the house key interface with the house number keys. The street
 * bean, the postal address bean, the street table rows and the house number table parameter use
 * it.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a street: wraps its number.
 */
public class LcmStreetKey extends AbstractDomainRootKey implements ILcmHouseKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990106L, LcmStreetKey.class);

  protected LcmStreetKey(Long id) {
    super(id);
  }

  public static LcmStreetKey create(long id) {
    // Always returns a key.
    return new LcmStreetKey(id);
  }

  public static LcmStreetKey create(Long id) {
    // A null number gives null.
    return id != null ? new LcmStreetKey(id) : null;
  }
}
