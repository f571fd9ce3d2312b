/*
 * Typed key of a house number; the postal address bean and the house number table rows use it as
 * the house number key.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a house number: wraps its number.
 */
public class LcmHousenumberKey extends AbstractDomainRootKey implements ILcmHouseKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990104L, LcmHousenumberKey.class);

  protected LcmHousenumberKey(Long id) {
    super(id);
  }

  /**
   * Always returns a key.
   */
  public static LcmHousenumberKey create(long id) {
    return new LcmHousenumberKey(id);
  }

  /**
   * A null number gives null.
   */
  public static LcmHousenumberKey create(Long id) {
    return id != null ? new LcmHousenumberKey(id) : null;
  }
}
