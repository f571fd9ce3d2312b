/*
 * Typed key for a city responsibility change task; code outside the package and its subclasses
 * gets one only through the static factories, because the constructor is protected.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a task that changes the responsibles of a city: wraps its number.
 */
public class LcmCityModifyResponsibleTaskKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor that pairs this key class with its numeric type id.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990187L, LcmCityModifyResponsibleTaskKey.class);

  protected LcmCityModifyResponsibleTaskKey(Long id) {
    super(id);
  }

  /**
   * Returns a new key on every call; the primitive id is boxed for the constructor.
   */
  public static LcmCityModifyResponsibleTaskKey create(long id) {
    return new LcmCityModifyResponsibleTaskKey(id);
  }

  /**
   * A null id yields null instead of a key that wraps null, so callers must check the result.
   */
  public static LcmCityModifyResponsibleTaskKey create(Long id) {
    return id != null ? new LcmCityModifyResponsibleTaskKey(id) : null;
  }
}
