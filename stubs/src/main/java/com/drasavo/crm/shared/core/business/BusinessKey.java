// Stand-in for the host platform's BusinessKey: wraps the number of a business (type id 990240).
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

public class BusinessKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final BusinessKeyDescriptor DESCRIPTOR = BusinessKeyDescriptor.INSTANCE;

  protected BusinessKey(Long id) {
    super(id);
  }

  public static BusinessKey create(Long id) {
    return id != null ? new BusinessKey(id) : null;
  }
}
