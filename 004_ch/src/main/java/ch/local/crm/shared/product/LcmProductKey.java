/*
 * Identifies one product by a wrapped number. The two factories differ only in how they treat a
 * missing number.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a product: wraps its number.
 */
public class LcmProductKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Ties this key class to the given numeric id.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(108573L, LcmProductKey.class);

  protected LcmProductKey(Long id) {
    super(id);
  }

  public static LcmProductKey create(long id) {
    return new LcmProductKey(id);
  }

  /**
   * Null in gives null out, so a nullable column value can be passed directly; create(long) never
   * returns null.
   */
  public static LcmProductKey create(Long id) {
    return id != null ? new LcmProductKey(id) : null;
  }
}
