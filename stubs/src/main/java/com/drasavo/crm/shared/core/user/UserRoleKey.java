// Stand-in for the host platform's UserRoleKey: the key of a role of a user (type id 990222).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a role of a user: wraps its number.
 */
public class UserRoleKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990222L, UserRoleKey.class);

  protected UserRoleKey(Long id) {
    super(id);
  }

  public static UserRoleKey create(long id) {
    return new UserRoleKey(id);
  }

  public static UserRoleKey create(Long id) {
    return id != null ? new UserRoleKey(id) : null;
  }
}
