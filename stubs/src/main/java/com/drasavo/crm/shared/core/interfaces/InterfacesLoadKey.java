// Stand-in for the host platform's InterfacesLoadKey: the key of a load of an interface (type id 990208).
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a load of an interface: wraps its number.
 */
public class InterfacesLoadKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990208L, InterfacesLoadKey.class);

  protected InterfacesLoadKey(Long id) {
    super(id);
  }

  public static InterfacesLoadKey create(long id) {
    return new InterfacesLoadKey(id);
  }

  public static InterfacesLoadKey create(Long id) {
    return id != null ? new InterfacesLoadKey(id) : null;
  }
}
