/*
 * Typed key of a listing range, built on AbstractDomainRootKey around a Long id.
 */
package ch.local.crm.shared.listingrange;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a listing range: wraps its number.
 */
public class LcmListingRangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor that pairs a fixed number with this key class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990147L, LcmListingRangeKey.class);

  protected LcmListingRangeKey(Long id) {
    super(id);
  }

  /**
   * Never returns null; the long is boxed for the constructor.
   */
  public static LcmListingRangeKey create(long id) {
    return new LcmListingRangeKey(id);
  }

  /**
   * Maps null to null, so a nullable id can be passed in directly.
   */
  public static LcmListingRangeKey create(Long id) {
    return id != null ? new LcmListingRangeKey(id) : null;
  }
}
