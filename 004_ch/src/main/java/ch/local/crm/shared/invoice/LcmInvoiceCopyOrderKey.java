/*
 * Wraps a copy order ID in a domain key with a fixed descriptor; create(long) always builds a key,
 * while create(Long) returns null for a null ID.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an order of an invoice copy: wraps its number.
 */
public class LcmInvoiceCopyOrderKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990131L, LcmInvoiceCopyOrderKey.class);

  /**
   * Protected, so code outside subclasses obtains keys only through the create methods.
   */
  protected LcmInvoiceCopyOrderKey(Long id) {
    super(id);
  }

  public static LcmInvoiceCopyOrderKey create(long id) {
    return new LcmInvoiceCopyOrderKey(id);
  }

  public static LcmInvoiceCopyOrderKey create(Long id) {
    return id != null ? new LcmInvoiceCopyOrderKey(id) : null;
  }
}
