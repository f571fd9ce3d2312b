/*
 * Domain root key for tours. It wraps a Long id, and DESCRIPTOR pairs this class with its fixed
 * descriptor number. The two create overloads differ only on null: the primitive one always builds
 * a key, while the boxed one returns null for a null id.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a tour: wraps its number.
 */
public class LcmTourKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990189L, LcmTourKey.class);

  protected LcmTourKey(Long id) {
    super(id);
  }

  public static LcmTourKey create(long id) {
    return new LcmTourKey(id);
  }

  public static LcmTourKey create(Long id) {
    // For example, create((Long) null) returns null instead of a key that wraps null, while
    // create(5L) builds a key around 5.
    return id != null ? new LcmTourKey(id) : null;
  }
}
