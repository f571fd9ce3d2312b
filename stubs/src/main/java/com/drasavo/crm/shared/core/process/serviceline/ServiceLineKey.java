// Stand-in for the host platform's ServiceLineKey: the key of a service line (type id 990218).
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a service line: wraps its number.
 */
public class ServiceLineKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990218L, ServiceLineKey.class);

  protected ServiceLineKey(Long id) {
    super(id);
  }

  public static ServiceLineKey create(long id) {
    return new ServiceLineKey(id);
  }

  public static ServiceLineKey create(Long id) {
    return id != null ? new ServiceLineKey(id) : null;
  }
}
