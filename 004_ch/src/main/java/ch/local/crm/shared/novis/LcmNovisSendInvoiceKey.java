/*
 * Typed key wrapping one Long number for a send invoice action, its descriptor taken from the
 * LcmNovisSendInvoiceKeyDescriptor singleton.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis send invoice action: wraps its number.
 */
public class LcmNovisSendInvoiceKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisSendInvoiceKeyDescriptor DESCRIPTOR = LcmNovisSendInvoiceKeyDescriptor.INSTANCE;

  protected LcmNovisSendInvoiceKey(Long id) {
    super(id);
  }

  public static LcmNovisSendInvoiceKey create(long id) {
    // The long is boxed to Long on the way to the constructor.
    return new LcmNovisSendInvoiceKey(id);
  }

  public static LcmNovisSendInvoiceKey create(Long id) {
    return id != null ? new LcmNovisSendInvoiceKey(id) : null;
  }
}
