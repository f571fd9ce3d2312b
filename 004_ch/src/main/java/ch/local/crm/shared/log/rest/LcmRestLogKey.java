/*
 * Typed key of a REST log entry that wraps a Long id. Instances are built through the create
 * methods.
 */
package ch.local.crm.shared.log.rest;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a REST log entry: wraps its number.
 */
public class LcmRestLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990149L, LcmRestLogKey.class);

  protected LcmRestLogKey(Long id) {
    super(id);
  }

  /**
   * The primitive id is boxed to a Long before it reaches the constructor, so this overload always
   * returns a key.
   */
  public static LcmRestLogKey create(long id) {
    return new LcmRestLogKey(id);
  }

  /**
   * Maps a null id to a null key instead of unboxing it.
   */
  public static LcmRestLogKey create(Long id) {
    return id != null ? new LcmRestLogKey(id) : null;
  }
}
