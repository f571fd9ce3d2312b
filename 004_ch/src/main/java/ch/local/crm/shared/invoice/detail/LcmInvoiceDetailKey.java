/*
 * Wraps a Long number as a domain root key. The two create factories differ only in how they
 * handle null, and DESCRIPTOR ties a fixed number to this class.
 */
package ch.local.crm.shared.invoice.detail;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an invoice detail: wraps its number.
 */
public class LcmInvoiceDetailKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990133L, LcmInvoiceDetailKey.class);

  protected LcmInvoiceDetailKey(Long id) {
    super(id);
  }

  /**
   * Always returns a new key, because a primitive argument cannot be null.
   */
  public static LcmInvoiceDetailKey create(long id) {
    return new LcmInvoiceDetailKey(id);
  }

  /**
   * A null Long gives null instead of a key; a non-null Long gives a key wrapping that value.
   */
  public static LcmInvoiceDetailKey create(Long id) {
    return id != null ? new LcmInvoiceDetailKey(id) : null;
  }
}
