/*
 * Typed key wrapping one Long number for a sector; its descriptor is created in place with type id
 * 990171 rather than taken from a descriptor singleton.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis sector: wraps its number.
 */
public class LcmNovisSectorKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990171L, LcmNovisSectorKey.class);

  protected LcmNovisSectorKey(Long id) {
    super(id);
  }

  public static LcmNovisSectorKey create(long id) {
    return new LcmNovisSectorKey(id);
  }

  public static LcmNovisSectorKey create(Long id) {
    // Boxed overload, for ids that may be null: null gives null.
    return id != null ? new LcmNovisSectorKey(id) : null;
  }
}
