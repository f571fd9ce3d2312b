/*
 * Typed key for a directory location, on the domain root key base; the descriptor ties type number
 * 990158 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis directory location: wraps its number.
 */
public class LcmNovisDirectoryLocationKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990158L, LcmNovisDirectoryLocationKey.class);

  protected LcmNovisDirectoryLocationKey(Long id) {
    super(id);
  }

  public static LcmNovisDirectoryLocationKey create(long id) {
    return new LcmNovisDirectoryLocationKey(id);
  }

  public static LcmNovisDirectoryLocationKey create(Long id) {
    // A null id yields null rather than a key; create(long) always builds one, boxing the value
    // first.
    return id != null ? new LcmNovisDirectoryLocationKey(id) : null;
  }
}
