/*
 * Typed key for a user login; code outside the package and subclasses builds it through the create
 * factories.
 */
package ch.local.crm.shared.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a user login: wraps its number.
 */
public class LcmUserLoginKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990190L, LcmUserLoginKey.class);

  protected LcmUserLoginKey(Long id) {
    super(id);
  }

  public static LcmUserLoginKey create(long id) {
    return new LcmUserLoginKey(id);
  }

  /**
   * Picked for a Long argument, including a null literal, which returns null instead of a key; an
   * int or long argument picks create(long) instead.
   */
  public static LcmUserLoginKey create(Long id) {
    return id != null ? new LcmUserLoginKey(id) : null;
  }
}
