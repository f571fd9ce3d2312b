/*
 * Identifies a complaint by a numeric id and is registered with a domain key descriptor. Instances
 * are made only through the two create factories, since the constructor is protected.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a complaint: wraps its number.
 */
public class LcmComplaintKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs this key class with its fixed type id in the domain key registry.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990117L, LcmComplaintKey.class);

  protected LcmComplaintKey(Long id) {
    super(id);
  }

  public static LcmComplaintKey create(long id) {
    return new LcmComplaintKey(id);
  }

  /**
   * A null id gives a null key instead of a key holding null, whereas create(long) always returns
   * a key.
   */
  public static LcmComplaintKey create(Long id) {
    return id != null ? new LcmComplaintKey(id) : null;
  }
}
