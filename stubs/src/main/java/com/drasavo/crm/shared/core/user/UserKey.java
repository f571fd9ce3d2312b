// Stand-in for the host platform's UserKey: wraps the number of a user (the number of the user's person) (type id 318600).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class UserKey extends AbstractDomainRootKey implements IConvertibleToPersonKey {
  private static final long serialVersionUID = 1L;

  public static final UserKeyDescriptor DESCRIPTOR = UserKeyDescriptor.INSTANCE;

  protected UserKey(Long id) {
    super(id);
  }

  public static UserKey create(long id) {
    return new UserKey(id);
  }

  public static UserKey create(Long id) {
    return id != null ? new UserKey(id) : null;
  }

  /**
   * A user is a person: the person has the user's number.
   */
  @Override
  public PersonKey toPersonKey() {
    return PersonKey.create(unwrap());
  }
}
