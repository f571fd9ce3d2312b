/*
 * A typed, serializable key for a collection case. It can only be built through the static
 * factories, because the constructor is protected.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a collection case: wraps its number.
 */
public class LcmCollectionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990112L, LcmCollectionKey.class);

  protected LcmCollectionKey(Long id) {
    super(id);
  }

  public static LcmCollectionKey create(long id) {
    return new LcmCollectionKey(id);
  }

  /**
   * A null id gives a null key rather than a key wrapping null. The primitive long overload always
   * builds a key.
   */
  public static LcmCollectionKey create(Long id) {
    return id != null ? new LcmCollectionKey(id) : null;
  }
}
