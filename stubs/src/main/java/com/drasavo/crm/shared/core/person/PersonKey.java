// Stand-in for the host platform's PersonKey: wraps the number of a Person (type id 318596).
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public class PersonKey extends AbstractDomainRootKey implements ILegalEntityKey {
  private static final long serialVersionUID = 1L;

  public static final PersonKeyDescriptor DESCRIPTOR = PersonKeyDescriptor.INSTANCE;

  protected PersonKey(Long id) {
    super(id);
  }

  public static PersonKey create(long id) {
    return new PersonKey(id);
  }

  public static PersonKey create(Long id) {
    return id != null ? new PersonKey(id) : null;
  }
}
