/*
 * Domain key for a clearing receipt, registered under its own descriptor and built through two
 * static factories.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a clearing receipt: wraps its number.
 */
public class LcmClearingReceiptKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990183L, LcmClearingReceiptKey.class);

  protected LcmClearingReceiptKey(Long id) {
    super(id);
  }

  public static LcmClearingReceiptKey create(long id) {
    return new LcmClearingReceiptKey(id);
  }

  public static LcmClearingReceiptKey create(Long id) {
    // A null number gives a null key, while the primitive overload always wraps a value.
    return id != null ? new LcmClearingReceiptKey(id) : null;
  }
}
