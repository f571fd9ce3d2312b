/*
 * Typed key wrapping one Long number for a send letter action; its descriptor, built in place,
 * ties type id 990173 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis send letter action: wraps its number.
 */
public class LcmNovisSendLetterActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990173L, LcmNovisSendLetterActionKey.class);

  protected LcmNovisSendLetterActionKey(Long id) {
    super(id);
  }

  public static LcmNovisSendLetterActionKey create(long id) {
    return new LcmNovisSendLetterActionKey(id);
  }

  public static LcmNovisSendLetterActionKey create(Long id) {
    // Null in gives null out, so callers need no null check before wrapping a possibly missing id.
    return id != null ? new LcmNovisSendLetterActionKey(id) : null;
  }
}
