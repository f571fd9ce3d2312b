// Stand-in for the host platform's RolePermissionKey: the key of a permission of a role (type id 990224).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a permission of a role: wraps its number.
 */
public class RolePermissionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990224L, RolePermissionKey.class);

  protected RolePermissionKey(Long id) {
    super(id);
  }

  public static RolePermissionKey create(long id) {
    return new RolePermissionKey(id);
  }

  public static RolePermissionKey create(Long id) {
    return id != null ? new RolePermissionKey(id) : null;
  }
}
