/*
 * Key type for offer changes, tied to its own domain key descriptor.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of an offer: wraps its number.
 */
public class LcmOfferChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990135L, LcmOfferChangeKey.class);

  /**
   * Protected, so subclasses can extend the key while other callers go through create.
   */
  protected LcmOfferChangeKey(Long id) {
    super(id);
  }

  public static LcmOfferChangeKey create(long id) {
    return new LcmOfferChangeKey(id);
  }

  /**
   * Null-tolerant factory: a null id gives a null key instead of failing, which the primitive
   * overload cannot receive.
   */
  public static LcmOfferChangeKey create(Long id) {
    return id != null ? new LcmOfferChangeKey(id) : null;
  }
}
