/*
 * Typed key wrapping one Long number for a reverse invoice action, its descriptor taken from the
 * LcmNovisReverseInvoiceActionKeyDescriptor singleton.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis reverse invoice action: wraps its number.
 */
public class LcmNovisReverseInvoiceActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisReverseInvoiceActionKeyDescriptor DESCRIPTOR = LcmNovisReverseInvoiceActionKeyDescriptor.INSTANCE;

  protected LcmNovisReverseInvoiceActionKey(Long id) {
    super(id);
  }

  public static LcmNovisReverseInvoiceActionKey create(long id) {
    return new LcmNovisReverseInvoiceActionKey(id);
  }

  public static LcmNovisReverseInvoiceActionKey create(Long id) {
    // For a null Long this returns null; any other value is wrapped as given.
    return id != null ? new LcmNovisReverseInvoiceActionKey(id) : null;
  }
}
