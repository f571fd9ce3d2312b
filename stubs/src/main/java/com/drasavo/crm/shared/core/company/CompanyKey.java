// Stand-in for the host platform's CompanyKey: wraps the number of a Company (type id 318594).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public class CompanyKey extends AbstractDomainRootKey implements ILegalEntityKey {
  private static final long serialVersionUID = 1L;

  public static final CompanyKeyDescriptor DESCRIPTOR = CompanyKeyDescriptor.INSTANCE;

  protected CompanyKey(Long id) {
    super(id);
  }

  public static CompanyKey create(long id) {
    return new CompanyKey(id);
  }

  public static CompanyKey create(Long id) {
    return id != null ? new CompanyKey(id) : null;
  }
}
