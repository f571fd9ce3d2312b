package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an address delivered by an interface: wraps its number.
 */
public class LcmExtLcmAddressKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Identifies this key type; the other keys of this package use 990103 to 990106.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990102L, LcmExtLcmAddressKey.class);

  protected LcmExtLcmAddressKey(Long id) {
    super(id);
  }

  /**
   * A primitive id always gives a key.
   */
  public static LcmExtLcmAddressKey create(long id) {
    return new LcmExtLcmAddressKey(id);
  }

  /**
   * A null id gives null, not a key.
   */
  public static LcmExtLcmAddressKey create(Long id) {
    return id != null ? new LcmExtLcmAddressKey(id) : null;
  }

  /**
   * The key of the interface copy of an address: the copy has the address's number.
   */
  public static LcmExtLcmAddressKey createFromAddressKey(AddressKey addressKey) {
    // A null address key gives null. Otherwise both keys carry the same number and differ only in
    // type.
    return addressKey != null ? create(addressKey.unwrap()) : null;
  }
}
