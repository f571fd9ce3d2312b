// Stand-in for the host platform's EmployeeKey: the key of an employee (type id 990207).
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an employee: wraps its number.
 */
public class EmployeeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990207L, EmployeeKey.class);

  protected EmployeeKey(Long id) {
    super(id);
  }

  public static EmployeeKey create(long id) {
    return new EmployeeKey(id);
  }

  public static EmployeeKey create(Long id) {
    return id != null ? new EmployeeKey(id) : null;
  }
}
