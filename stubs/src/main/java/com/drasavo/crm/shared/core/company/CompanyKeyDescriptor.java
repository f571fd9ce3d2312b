// Stand-in for the host platform's CompanyKeyDescriptor: the descriptor of CompanyKey (type id 318594).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

public final class CompanyKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CompanyKeyDescriptor INSTANCE = new CompanyKeyDescriptor();

  private CompanyKeyDescriptor() {
    super(318594, CompanyKey.class);
  }
}
