// Stand-in for the host platform's PersonKeyDescriptor: the descriptor of PersonKey (type id 318596).
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

public final class PersonKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final PersonKeyDescriptor INSTANCE = new PersonKeyDescriptor();

  private PersonKeyDescriptor() {
    super(318596, PersonKey.class);
  }
}
