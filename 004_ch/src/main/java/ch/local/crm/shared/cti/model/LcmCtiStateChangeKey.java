/*
 * Typed key of a CTI state change: a number wrapped in an AbstractDomainRootKey, built only
 * through the two create factories and described to the domain layer by DESCRIPTOR.
 */
package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a state change of a CTI agent: wraps its number.
 */
public class LcmCtiStateChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs a fixed numeric type id with this key class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990125L, LcmCtiStateChangeKey.class);

  protected LcmCtiStateChangeKey(Long id) {
    super(id);
  }

  public static LcmCtiStateChangeKey create(long id) {
    return new LcmCtiStateChangeKey(id);
  }

  /**
   * Null-tolerant factory: a null number gives a null key, while create(long) always returns a
   * key.
   */
  public static LcmCtiStateChangeKey create(Long id) {
    return id != null ? new LcmCtiStateChangeKey(id) : null;
  }
}
