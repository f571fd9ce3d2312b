// Stand-in for the host platform's UserSubstituteKey: the key of a substitute of a user (type id 990225).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a substitute of a user: wraps its number.
 */
public class UserSubstituteKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990225L, UserSubstituteKey.class);

  protected UserSubstituteKey(Long id) {
    super(id);
  }

  public static UserSubstituteKey create(long id) {
    return new UserSubstituteKey(id);
  }

  public static UserSubstituteKey create(Long id) {
    return id != null ? new UserSubstituteKey(id) : null;
  }
}
