/*
 * Typed key wrapping one Long number for a modify entry; its descriptor ties type id 990164 to
 * this class and is built in place rather than shared from a separate descriptor class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis modify entry: wraps its number.
 */
public class LcmNovisModifyEntryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990164L, LcmNovisModifyEntryKey.class);

  /**
   * Outside this package only subclasses can call the constructor; other callers use create.
   */
  protected LcmNovisModifyEntryKey(Long id) {
    super(id);
  }

  public static LcmNovisModifyEntryKey create(long id) {
    return new LcmNovisModifyEntryKey(id);
  }

  public static LcmNovisModifyEntryKey create(Long id) {
    return id != null ? new LcmNovisModifyEntryKey(id) : null;
  }
}
