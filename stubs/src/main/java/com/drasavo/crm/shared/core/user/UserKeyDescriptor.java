// Stand-in for the host platform's UserKeyDescriptor: the descriptor of UserKey (type id 318600).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

public final class UserKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final UserKeyDescriptor INSTANCE = new UserKeyDescriptor();

  private UserKeyDescriptor() {
    super(318600, UserKey.class);
  }
}
