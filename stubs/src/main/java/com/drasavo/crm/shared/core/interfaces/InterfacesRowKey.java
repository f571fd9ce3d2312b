// Stand-in for the host platform's InterfacesRowKey: the key of a row of an interface load (type id 990209).
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a row of an interface load: wraps its number.
 */
public class InterfacesRowKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990209L, InterfacesRowKey.class);

  protected InterfacesRowKey(Long id) {
    super(id);
  }

  public static InterfacesRowKey create(long id) {
    return new InterfacesRowKey(id);
  }

  public static InterfacesRowKey create(Long id) {
    return id != null ? new InterfacesRowKey(id) : null;
  }
}
