/*
 * Typed key for a create offer, on the domain root key base; its descriptor ties type number
 * 129220 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis create offer: wraps its number.
 */
public class LcmNovisCreateOfferKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(129220L, LcmNovisCreateOfferKey.class);

  protected LcmNovisCreateOfferKey(Long id) {
    super(id);
  }

  public static LcmNovisCreateOfferKey create(long id) {
    return new LcmNovisCreateOfferKey(id);
  }

  public static LcmNovisCreateOfferKey create(Long id) {
    // Null id gives null, not a key; the primitive overload always gives a key.
    return id != null ? new LcmNovisCreateOfferKey(id) : null;
  }
}
