/*
 * Typed key of an alternative house number, built from a number and tied to this class by its
 * descriptor; it shares the house key interface with the street and house number keys.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an alternative house number: wraps its number.
 */
public class LcmHousenumberAlternativeKey extends AbstractDomainRootKey implements ILcmHouseKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990103L, LcmHousenumberAlternativeKey.class);

  protected LcmHousenumberAlternativeKey(Long id) {
    super(id);
  }

  /**
   * Always returns a key.
   */
  public static LcmHousenumberAlternativeKey create(long id) {
    return new LcmHousenumberAlternativeKey(id);
  }

  /**
   * A null number gives null, not a key.
   */
  public static LcmHousenumberAlternativeKey create(Long id) {
    return id != null ? new LcmHousenumberAlternativeKey(id) : null;
  }
}
