/*
 * Typed key of a municipality, built from a number and tied to this class by its descriptor;
 * unlike the street and house keys, it does not implement the house key interface.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a municipality: wraps its number.
 */
public class LcmMunicipalityKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990105L, LcmMunicipalityKey.class);

  protected LcmMunicipalityKey(Long id) {
    super(id);
  }

  public static LcmMunicipalityKey create(long id) {
    // Always returns a key.
    return new LcmMunicipalityKey(id);
  }

  public static LcmMunicipalityKey create(Long id) {
    // A null number gives null.
    return id != null ? new LcmMunicipalityKey(id) : null;
  }
}
