package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Samba web service call: wraps its number.
 */
public class LcmSambaCallKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * The descriptor is built inline with type id 990174.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990174L, LcmSambaCallKey.class);

  protected LcmSambaCallKey(Long id) {
    super(id);
  }

  public static LcmSambaCallKey create(long id) {
    return new LcmSambaCallKey(id);
  }

  public static LcmSambaCallKey create(Long id) {
    return id != null ? new LcmSambaCallKey(id) : null;
  }

  /**
   * The key of the action status row written for this call (same number).
   */
  public LcmNovisListTypeActionKey toActionKey() {
    // The number is carried over unchanged, so call 42 maps to list type action key 42. The call
    // and its status row therefore share one number.
    return LcmNovisListTypeActionKey.create(unwrap());
  }
}
