/*
 * Domain root key for receipts that wraps a Long and is registered with descriptor number 990185.
 * LcmAccountStatementItemKey embeds it as its second part.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a receipt: wraps its number.
 */
public class LcmReceiptKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990185L, LcmReceiptKey.class);

  protected LcmReceiptKey(Long id) {
    super(id);
  }

  public static LcmReceiptKey create(long id) {
    return new LcmReceiptKey(id);
  }

  public static LcmReceiptKey create(Long id) {
    // Null in, null out. The primitive overload above can never receive null.
    return id != null ? new LcmReceiptKey(id) : null;
  }
}
