// Stand-in for the host platform's CompanyCompanyKey: the key of a relation between two companies (type id 990229).
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a relation between two companies: wraps its number.
 */
public class CompanyCompanyKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990229L, CompanyCompanyKey.class);

  protected CompanyCompanyKey(Long id) {
    super(id);
  }

  public static CompanyCompanyKey create(long id) {
    return new CompanyCompanyKey(id);
  }

  public static CompanyCompanyKey create(Long id) {
    return id != null ? new CompanyCompanyKey(id) : null;
  }
}
