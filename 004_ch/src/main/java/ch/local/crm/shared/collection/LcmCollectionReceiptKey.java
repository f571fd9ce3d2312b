package ch.local.crm.shared.collection;

import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a receipt of a collection case: wraps its number.
 */
public class LcmCollectionReceiptKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990113L, LcmCollectionReceiptKey.class);

  protected LcmCollectionReceiptKey(Long id) {
    super(id);
  }

  /**
   * Never returns null; the primitive is boxed for the constructor.
   */
  public static LcmCollectionReceiptKey create(long id) {
    return new LcmCollectionReceiptKey(id);
  }

  /**
   * A null id gives a null key rather than a key without a number.
   */
  public static LcmCollectionReceiptKey create(Long id) {
    return id != null ? new LcmCollectionReceiptKey(id) : null;
  }

  /**
   * The key of the receipt itself (same number).
   */
  public LcmReceiptKey toReceiptKey() {
    // Passes the wrapped number on as is; there is no lookup.
    return LcmReceiptKey.create(unwrap());
  }
}
