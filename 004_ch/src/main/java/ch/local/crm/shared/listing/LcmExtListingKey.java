/*
 * Typed key of an external listing that wraps a Long id and carries a static descriptor. The
 * create factories differ only in null handling.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an external listing: wraps its number.
 */
public class LcmExtListingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990145L, LcmExtListingKey.class);

  protected LcmExtListingKey(Long id) {
    super(id);
  }

  public static LcmExtListingKey create(long id) {
    return new LcmExtListingKey(id);
  }

  public static LcmExtListingKey create(Long id) {
    // A null id yields a null key rather than an unboxing NullPointerException.
    return id != null ? new LcmExtListingKey(id) : null;
  }
}
