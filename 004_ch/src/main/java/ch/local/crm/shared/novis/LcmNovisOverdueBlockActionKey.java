/*
 * Typed key wrapping one Long number for an overdue block action, with its descriptor taken from
 * the LcmNovisOverdueBlockActionKeyDescriptor singleton.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis overdue block action: wraps its number.
 */
public class LcmNovisOverdueBlockActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as the concrete descriptor class, not as IDomainKeyDescriptor like the keys that build
   * their descriptor in place.
   */
  public static final LcmNovisOverdueBlockActionKeyDescriptor DESCRIPTOR = LcmNovisOverdueBlockActionKeyDescriptor.INSTANCE;

  protected LcmNovisOverdueBlockActionKey(Long id) {
    super(id);
  }

  public static LcmNovisOverdueBlockActionKey create(long id) {
    return new LcmNovisOverdueBlockActionKey(id);
  }

  public static LcmNovisOverdueBlockActionKey create(Long id) {
    return id != null ? new LcmNovisOverdueBlockActionKey(id) : null;
  }
}
