/*
 * Holds the singleton descriptor that LcmNovisSendInvoiceKey reads into DESCRIPTOR; other code
 * cannot construct one, as the constructor is private.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisSendInvoiceKey} (type id 990172).
 */
public final class LcmNovisSendInvoiceKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisSendInvoiceKeyDescriptor INSTANCE = new LcmNovisSendInvoiceKeyDescriptor();

  private LcmNovisSendInvoiceKeyDescriptor() {
    super(990172L, LcmNovisSendInvoiceKey.class);
  }
}
