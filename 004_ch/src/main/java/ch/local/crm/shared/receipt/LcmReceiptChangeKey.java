/*
 * Domain root key for receipt changes that wraps a Long id and is registered through a descriptor
 * with number 990184. Two factories build it from a primitive or a boxed id.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a receipt: wraps its number.
 */
public class LcmReceiptChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor number 990184 differs from the receipt key's 990185 and the account statement key's
   * 990186.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990184L, LcmReceiptChangeKey.class);

  protected LcmReceiptChangeKey(Long id) {
    super(id);
  }

  public static LcmReceiptChangeKey create(long id) {
    return new LcmReceiptChangeKey(id);
  }

  public static LcmReceiptChangeKey create(Long id) {
    // A null id gives a null key, not a key without a value.
    return id != null ? new LcmReceiptChangeKey(id) : null;
  }
}
