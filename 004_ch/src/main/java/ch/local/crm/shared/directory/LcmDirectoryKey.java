/*
 * Gives a directory a typed root domain key around a Long id, with DESCRIPTOR tying this key class
 * to its numeric descriptor id.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a directory: wraps its number.
 */
public class LcmDirectoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990128L, LcmDirectoryKey.class);

  protected LcmDirectoryKey(Long id) {
    super(id);
  }

  public static LcmDirectoryKey create(long id) {
    return new LcmDirectoryKey(id);
  }

  /**
   * Maps a null id to a null key instead of building a key around null; create(long) always builds
   * one.
   */
  public static LcmDirectoryKey create(Long id) {
    return id != null ? new LcmDirectoryKey(id) : null;
  }
}
