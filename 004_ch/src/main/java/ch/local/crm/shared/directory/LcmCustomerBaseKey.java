/*
 * Typed key of a customer base: a number wrapped in an AbstractDomainRootKey, built only through
 * the two create factories and described by DESCRIPTOR.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a customer base: wraps its number.
 */
public class LcmCustomerBaseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs a fixed numeric type id with this key class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990127L, LcmCustomerBaseKey.class);

  protected LcmCustomerBaseKey(Long id) {
    super(id);
  }

  public static LcmCustomerBaseKey create(long id) {
    return new LcmCustomerBaseKey(id);
  }

  /**
   * A null number gives a null key; create(long) always returns one.
   */
  public static LcmCustomerBaseKey create(Long id) {
    return id != null ? new LcmCustomerBaseKey(id) : null;
  }
}
