package ch.local.crm.shared.sl;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a create offer of the silo sub 2 interface: wraps its number.
 */
public class LcmSiloSub2CreateOfferKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990188L, LcmSiloSub2CreateOfferKey.class);

  protected LcmSiloSub2CreateOfferKey(Long id) {
    super(id);
  }

  /**
   * The primitive overload never returns null.
   */
  public static LcmSiloSub2CreateOfferKey create(long id) {
    return new LcmSiloSub2CreateOfferKey(id);
  }

  public static LcmSiloSub2CreateOfferKey create(Long id) {
    // A null id gives a null key rather than an exception.
    return id != null ? new LcmSiloSub2CreateOfferKey(id) : null;
  }

  /**
   * The key of the offer created by this call (same number).
   */
  public ch.local.crm.shared.lbc.LcmOfferKey toOfferKey() {
    // The offer key reuses the same number: create offer 42 maps to offer 42.
    return ch.local.crm.shared.lbc.LcmOfferKey.create(unwrap());
  }
}
