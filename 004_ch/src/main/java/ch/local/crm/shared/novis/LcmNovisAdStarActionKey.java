/*
 * Typed key for an ad star action whose descriptor is the shared singleton of its own descriptor
 * class, not a generic DomainKeyDescriptor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis ad star action: wraps its number.
 */
public class LcmNovisAdStarActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisAdStarActionKeyDescriptor DESCRIPTOR = LcmNovisAdStarActionKeyDescriptor.INSTANCE;

  protected LcmNovisAdStarActionKey(Long id) {
    super(id);
  }

  public static LcmNovisAdStarActionKey create(long id) {
    return new LcmNovisAdStarActionKey(id);
  }

  public static LcmNovisAdStarActionKey create(Long id) {
    // Null id in, null key out; the primitive overload never returns null.
    return id != null ? new LcmNovisAdStarActionKey(id) : null;
  }
}
