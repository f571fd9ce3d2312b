/*
 * Wraps a numeric id as the typed key of a precomputed customer data entry. Keys are built through
 * the two static factories, which differ only in how they treat null.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a precomputed customer data entry: wraps its number.
 */
public class LcmPrecomputedCustomerDataKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Static descriptor shared by every instance; it pairs this key class with its domain key
   * number.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990176L, LcmPrecomputedCustomerDataKey.class);

  protected LcmPrecomputedCustomerDataKey(Long id) {
    super(id);
  }

  public static LcmPrecomputedCustomerDataKey create(long id) {
    // A primitive long cannot be null, so this overload builds the key without any check.
    return new LcmPrecomputedCustomerDataKey(id);
  }

  public static LcmPrecomputedCustomerDataKey create(Long id) {
    // The boxed overload turns a null id into a null key instead of failing on unboxing, e.g.
    // create((Long) null) returns null.
    return id != null ? new LcmPrecomputedCustomerDataKey(id) : null;
  }
}
