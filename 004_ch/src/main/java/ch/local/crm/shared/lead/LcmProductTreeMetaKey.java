/*
 * Wraps a numeric id as a domain root key, with one descriptor shared by all instances that binds
 * a key type id to this class.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a product tree meta entry: wraps its number.
 */
public class LcmProductTreeMetaKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * The number is the key type id handed to DomainKeyDescriptor together with this class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990142L, LcmProductTreeMetaKey.class);

  protected LcmProductTreeMetaKey(Long id) {
    super(id);
  }

  public static LcmProductTreeMetaKey create(long id) {
    return new LcmProductTreeMetaKey(id);
  }

  /**
   * A null id gives a null key instead of a key around null, so nullable values can be passed
   * straight in; the primitive overload above always creates a key.
   */
  public static LcmProductTreeMetaKey create(Long id) {
    return id != null ? new LcmProductTreeMetaKey(id) : null;
  }
}
