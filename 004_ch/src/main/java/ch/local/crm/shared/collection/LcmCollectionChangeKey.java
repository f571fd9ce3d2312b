/*
 * Root domain key of a collection change that wraps a Long id, with a descriptor tying this class
 * to a constant id.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a collection case: wraps its number.
 */
public class LcmCollectionChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990111L, LcmCollectionChangeKey.class);

  protected LcmCollectionChangeKey(Long id) {
    super(id);
  }

  public static LcmCollectionChangeKey create(long id) {
    return new LcmCollectionChangeKey(id);
  }

  public static LcmCollectionChangeKey create(Long id) {
    // Returns null for a null id, so a nullable value can be passed straight through. The
    // primitive overload above always returns a key.
    return id != null ? new LcmCollectionChangeKey(id) : null;
  }
}
