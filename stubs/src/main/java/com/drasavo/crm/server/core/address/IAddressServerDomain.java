// Stand-in for the host platform's IAddressServerDomain: the server side of the address domain.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.address.IAddressDomain;

public interface IAddressServerDomain extends IServerDomain, IAddressDomain {

  /**
   * Whether the two addresses are the same in the parts asked for: the channel, the channel value, the city, the
   * street, the PO box, the additional line and the display street (the street is kept in the display street here);
   * with ignoreEmptyFields a part empty in either address counts as the same.
   */
  boolean isSameAddress(BsiAddress a, BsiAddress b, boolean ignoreEmptyFields, boolean channel, boolean channelValue, boolean city, boolean street, boolean poBox,
      boolean additionalLine, boolean displayStreet);

  /**
   * Fills the empty postal fields of the target (left) from the source (right).
   */
  void fillEmptyPhysicalAddressFieldsRightToLeft(BsiAddress target, BsiAddress source);
}
