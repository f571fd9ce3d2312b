/*
 * Typed key of a pc / phone mapping: a number wrapped in an AbstractDomainRootKey, built only
 * through the two create factories and described by DESCRIPTOR.
 */
package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a mapping of a PC to a phone: wraps its number.
 */
public class LcmPcTelMapKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs a fixed numeric type id with this key class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990126L, LcmPcTelMapKey.class);

  protected LcmPcTelMapKey(Long id) {
    super(id);
  }

  public static LcmPcTelMapKey create(long id) {
    return new LcmPcTelMapKey(id);
  }

  /**
   * A null number yields a null key rather than an unboxing failure.
   */
  public static LcmPcTelMapKey create(Long id) {
    return id != null ? new LcmPcTelMapKey(id) : null;
  }
}
