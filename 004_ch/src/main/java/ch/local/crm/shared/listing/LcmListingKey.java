/*
 * Typed key of a listing that wraps a Long id and carries a static descriptor. The two create
 * factories differ only in null handling.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a listing: wraps its number.
 */
public class LcmListingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990146L, LcmListingKey.class);

  protected LcmListingKey(Long id) {
    super(id);
  }

  public static LcmListingKey create(long id) {
    return new LcmListingKey(id);
  }

  public static LcmListingKey create(Long id) {
    // This returns null for a null id instead of failing on unboxing, which makes it suitable for
    // nullable values.
    return id != null ? new LcmListingKey(id) : null;
  }
}
