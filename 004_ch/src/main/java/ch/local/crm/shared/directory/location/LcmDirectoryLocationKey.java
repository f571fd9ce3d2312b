/*
 * Domain key for a directory location that wraps its Long number; DESCRIPTOR registers the class
 * under type id 990129.
 */
package ch.local.crm.shared.directory.location;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a directory location: wraps its number.
 */
public class LcmDirectoryLocationKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990129L, LcmDirectoryLocationKey.class);

  protected LcmDirectoryLocationKey(Long id) {
    super(id);
  }

  /**
   * The primitive overload always yields a key.
   */
  public static LcmDirectoryLocationKey create(long id) {
    return new LcmDirectoryLocationKey(id);
  }

  /**
   * Maps a null id to a null key rather than to a key wrapping null, while an id of 5 gives a key
   * wrapping 5.
   */
  public static LcmDirectoryLocationKey create(Long id) {
    return id != null ? new LcmDirectoryLocationKey(id) : null;
  }
}
