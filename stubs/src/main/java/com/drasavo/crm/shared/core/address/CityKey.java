// Stand-in for the host platform's CityKey: the key of a city (type id 990194).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a city: wraps its number.
 */
public class CityKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990194L, CityKey.class);

  protected CityKey(Long id) {
    super(id);
  }

  public static CityKey create(long id) {
    return new CityKey(id);
  }

  public static CityKey create(Long id) {
    return id != null ? new CityKey(id) : null;
  }
}
