/*
 * Typed key wrapping one Long number for an offer replacement; its descriptor, built in place,
 * ties type id 990166 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis offer replacement: wraps its number.
 */
public class LcmNovisOfferReplaceKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990166L, LcmNovisOfferReplaceKey.class);

  protected LcmNovisOfferReplaceKey(Long id) {
    super(id);
  }

  public static LcmNovisOfferReplaceKey create(long id) {
    // The primitive overload always builds a key, since a long cannot be null.
    return new LcmNovisOfferReplaceKey(id);
  }

  public static LcmNovisOfferReplaceKey create(Long id) {
    return id != null ? new LcmNovisOfferReplaceKey(id) : null;
  }
}
