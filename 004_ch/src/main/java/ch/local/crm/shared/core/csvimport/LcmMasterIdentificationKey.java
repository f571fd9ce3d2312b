/*
 * Domain root key around a numeric id, registered through a descriptor with its own type number;
 * the two factories differ only in how they handle null.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a master identification: wraps its number.
 */
public class LcmMasterIdentificationKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990123L, LcmMasterIdentificationKey.class);

  protected LcmMasterIdentificationKey(Long id) {
    super(id);
  }

  public static LcmMasterIdentificationKey create(long id) {
    return new LcmMasterIdentificationKey(id);
  }

  /**
   * A null id gives a null key rather than a key without a value, while the primitive overload
   * always makes a key.
   */
  public static LcmMasterIdentificationKey create(Long id) {
    return id != null ? new LcmMasterIdentificationKey(id) : null;
  }
}
