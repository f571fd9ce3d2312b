// Stand-in for the host platform's UserAclKey: the key of an access control entry of a user (type id 990223).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an access control entry of a user: wraps its number.
 */
public class UserAclKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990223L, UserAclKey.class);

  protected UserAclKey(Long id) {
    super(id);
  }

  public static UserAclKey create(long id) {
    return new UserAclKey(id);
  }

  public static UserAclKey create(Long id) {
    return id != null ? new UserAclKey(id) : null;
  }
}
