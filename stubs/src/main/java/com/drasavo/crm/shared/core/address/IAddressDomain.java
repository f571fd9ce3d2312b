// Stand-in for the host platform's IAddressDomain: the shared side of the address domain.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;

public interface IAddressDomain extends IDomain {

  /**
   * A new, empty address bean of the channel: a postal address for the address channel, else an electronic one.
   */
  AbstractAddressBean createAddressBean(Uid channelUid);

  IAddressFormatter<AbstractAddressBean> createAddressFormatter();
}
