// Stand-in for the host platform's AddressKey: the key of an address (type id 990193).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an address: wraps its number.
 */
public class AddressKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990193L, AddressKey.class);

  protected AddressKey(Long id) {
    super(id);
  }

  public static AddressKey create(long id) {
    return new AddressKey(id);
  }

  public static AddressKey create(Long id) {
    return id != null ? new AddressKey(id) : null;
  }
}
