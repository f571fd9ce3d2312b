/*
 * Wraps the numeric id of a bank information as a domain root key. The static factories are the
 * way to build one, since the constructor is protected.
 */
package ch.local.crm.shared.bankinformation;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a bank information: wraps its number.
 */
public class LcmBankInfoKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor that pairs this key class with its fixed descriptor id; code that resolves keys
   * through their descriptor relies on this pairing.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990109L, LcmBankInfoKey.class);

  protected LcmBankInfoKey(Long id) {
    super(id);
  }

  public static LcmBankInfoKey create(long id) {
    return new LcmBankInfoKey(id);
  }

  /**
   * A null number yields no key at all instead of an exception; the primitive overload above
   * always builds one.
   */
  public static LcmBankInfoKey create(Long id) {
    return id != null ? new LcmBankInfoKey(id) : null;
  }
}
