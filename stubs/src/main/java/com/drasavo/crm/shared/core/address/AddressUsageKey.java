// Stand-in for the host platform's AddressUsageKey: the key of a usage of an address.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a usage of an address.
 */
public class AddressUsageKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private AddressUsageKey(AddressKey addressKey, Uid usageUid) {
    super(addressKey, usageUid);
  }

  public static AddressUsageKey createEx(AddressKey addressKey, Uid usageUid) {
    return new AddressUsageKey(addressKey, usageUid);
  }

  public AddressKey getAddressKey() {
    return (AddressKey) getValue(0);
  }

  public Uid getUsageUid() {
    return (Uid) getValue(1);
  }
}
