// Stand-in for the host platform's BusinessKeyDescriptor: the descriptor of BusinessKey (type id 990240).
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

public final class BusinessKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final BusinessKeyDescriptor INSTANCE = new BusinessKeyDescriptor();

  private BusinessKeyDescriptor() {
    super(990240L, BusinessKey.class);
  }
}
