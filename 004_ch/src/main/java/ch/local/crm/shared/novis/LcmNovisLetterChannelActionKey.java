/*
 * Typed key wrapping one Long number for a letter channel action; its descriptor ties type id
 * 990161 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis letter channel action: wraps its number.
 */
public class LcmNovisLetterChannelActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990161L, LcmNovisLetterChannelActionKey.class);

  protected LcmNovisLetterChannelActionKey(Long id) {
    super(id);
  }

  public static LcmNovisLetterChannelActionKey create(long id) {
    // The long argument is boxed to Long for the constructor; an int such as create(7) also lands
    // here by widening, before boxing is considered.
    return new LcmNovisLetterChannelActionKey(id);
  }

  public static LcmNovisLetterChannelActionKey create(Long id) {
    return id != null ? new LcmNovisLetterChannelActionKey(id) : null;
  }
}
