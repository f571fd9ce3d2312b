package ch.local.crm.shared.lbc;

import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an offer: wraps its number.
 */
public class LcmOfferKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs this class with 990138, a number distinct from the other offer keys here.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990138L, LcmOfferKey.class);

  protected LcmOfferKey(Long id) {
    super(id);
  }

  public static LcmOfferKey create(long id) {
    return new LcmOfferKey(id);
  }

  public static LcmOfferKey create(Long id) {
    // Returns null for a null id; the primitive overload always builds a key.
    return id != null ? new LcmOfferKey(id) : null;
  }

  /**
   * The offer's data row and its create offer in the ordering system carry the offer's number.
   */
  public LcmOfferDataKey toOfferDataKey() {
    // Both conversions reuse the same number; offer 42 gives data key 42 and ordering system key
    // 42.
    return LcmOfferDataKey.create(unwrap());
  }

  public LcmNovisCreateOfferKey toNovisOfferKey() {
    return LcmNovisCreateOfferKey.create(unwrap());
  }
}
