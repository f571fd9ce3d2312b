/*
 * Typed key for a contact action, on the domain root key base, tied to type number 990156 through
 * its descriptor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis contact action: wraps its number.
 */
public class LcmNovisContactActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990156L, LcmNovisContactActionKey.class);

  protected LcmNovisContactActionKey(Long id) {
    super(id);
  }

  public static LcmNovisContactActionKey create(long id) {
    return new LcmNovisContactActionKey(id);
  }

  public static LcmNovisContactActionKey create(Long id) {
    // Returns null for a null id, so a missing id never becomes a key around null; the long
    // overload always builds one.
    return id != null ? new LcmNovisContactActionKey(id) : null;
  }
}
