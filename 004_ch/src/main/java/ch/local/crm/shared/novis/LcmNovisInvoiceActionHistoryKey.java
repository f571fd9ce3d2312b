/*
 * Typed key for an invoice action history entry, whose descriptor is the singleton of its own
 * descriptor class rather than a generic one.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis invoice action history entry: wraps its number.
 */
public class LcmNovisInvoiceActionHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisInvoiceActionHistoryKeyDescriptor DESCRIPTOR = LcmNovisInvoiceActionHistoryKeyDescriptor.INSTANCE;

  protected LcmNovisInvoiceActionHistoryKey(Long id) {
    super(id);
  }

  public static LcmNovisInvoiceActionHistoryKey create(long id) {
    return new LcmNovisInvoiceActionHistoryKey(id);
  }

  public static LcmNovisInvoiceActionHistoryKey create(Long id) {
    // Null id gives null; the primitive overload always gives a key.
    return id != null ? new LcmNovisInvoiceActionHistoryKey(id) : null;
  }
}
