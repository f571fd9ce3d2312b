/*
 * Wraps a Long id as a domain root key for a city change, with a descriptor that ties a fixed
 * numeric code to this class.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a city: wraps its number.
 */
public class LcmCityChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990101L, LcmCityChangeKey.class);

  /**
   * The constructor is protected, so code outside this package and its subclasses makes keys
   * through create.
   */
  protected LcmCityChangeKey(Long id) {
    super(id);
  }

  /**
   * For a primitive id, this always returns a new key; for example, create(42L) wraps 42.
   */
  public static LcmCityChangeKey create(long id) {
    return new LcmCityChangeKey(id);
  }

  /**
   * For a boxed id, null gives null instead of a key, so nullable ids need no check first;
   * create((Long) null) returns null.
   */
  public static LcmCityChangeKey create(Long id) {
    return id != null ? new LcmCityChangeKey(id) : null;
  }
}
