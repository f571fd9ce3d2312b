/*
 * Wraps an invoice ID in a domain root key whose descriptor pairs a fixed descriptor number with
 * this class.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an invoice: wraps its number.
 */
public class LcmInvoiceKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990132L, LcmInvoiceKey.class);

  protected LcmInvoiceKey(Long id) {
    super(id);
  }

  public static LcmInvoiceKey create(long id) {
    return new LcmInvoiceKey(id);
  }

  public static LcmInvoiceKey create(Long id) {
    // A boxed argument picks this overload: create((Long) null) gives null, while
    // create(Long.valueOf(7)) gives a key; a primitive 7L picks create(long).
    return id != null ? new LcmInvoiceKey(id) : null;
  }
}
