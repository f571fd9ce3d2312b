/*
 * Key type for offer data rows with its own domain key descriptor; LcmOfferKey converts to it by
 * reusing the same number.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of the data of an offer: wraps its number.
 */
public class LcmOfferDataKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990136L, LcmOfferDataKey.class);

  protected LcmOfferDataKey(Long id) {
    super(id);
  }

  public static LcmOfferDataKey create(long id) {
    return new LcmOfferDataKey(id);
  }

  /**
   * Returns null for a null id, so nullable column values can be passed straight through.
   */
  public static LcmOfferDataKey create(Long id) {
    return id != null ? new LcmOfferDataKey(id) : null;
  }
}
