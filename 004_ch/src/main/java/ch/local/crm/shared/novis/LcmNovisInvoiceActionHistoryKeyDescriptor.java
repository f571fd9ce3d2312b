/*
 * Final class with a private constructor, so INSTANCE, made once when the class initializes, is
 * its only object and serves as the history key's descriptor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisInvoiceActionHistoryKey} (type id 990159).
 */
public final class LcmNovisInvoiceActionHistoryKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisInvoiceActionHistoryKeyDescriptor INSTANCE = new LcmNovisInvoiceActionHistoryKeyDescriptor();

  private LcmNovisInvoiceActionHistoryKeyDescriptor() {
    super(990159L, LcmNovisInvoiceActionHistoryKey.class);
  }
}
