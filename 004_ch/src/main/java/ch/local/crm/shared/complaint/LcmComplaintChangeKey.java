/*
 * Wraps a numeric ID in a domain root key whose descriptor pairs a fixed type number with this
 * class; the constructor is protected, so callers obtain keys through the two create factories.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a complaint: wraps its number.
 */
public class LcmComplaintChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990116L, LcmComplaintChangeKey.class);

  protected LcmComplaintChangeKey(Long id) {
    super(id);
  }

  public static LcmComplaintChangeKey create(long id) {
    return new LcmComplaintChangeKey(id);
  }

  public static LcmComplaintChangeKey create(Long id) {
    // The boxed variant returns null for a null ID instead of failing; the primitive variant
    // always builds a key.
    return id != null ? new LcmComplaintChangeKey(id) : null;
  }
}
