/*
 * Provides the singleton descriptor for LcmNovisReverseInvoiceActionKey, exposed there as
 * DESCRIPTOR; only INSTANCE calls the private constructor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisReverseInvoiceActionKey} (type id 990170).
 */
public final class LcmNovisReverseInvoiceActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisReverseInvoiceActionKeyDescriptor INSTANCE = new LcmNovisReverseInvoiceActionKeyDescriptor();

  private LcmNovisReverseInvoiceActionKeyDescriptor() {
    // Referring to the key class by literal leaves it uninitialized, so no static initialization
    // cycle arises.
    super(990170L, LcmNovisReverseInvoiceActionKey.class);
  }
}
