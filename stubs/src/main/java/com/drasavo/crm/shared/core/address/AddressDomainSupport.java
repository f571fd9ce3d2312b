// Stand-in for the host platform's AddressDomainSupport: the default shared support of the address domain.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AddressDomainSupport implements IAddressDomain {

  @Override
  public AbstractAddressBean createAddressBean(Uid channelUid) {
    AbstractAddressBean bean = AddressChannelCodeType.isPhysical(channelUid) ? new PhysicalAddressBean() : new ElectronicAddressBean();
    bean.setChannelUid(channelUid);
    return bean;
  }

  @Override
  public IAddressFormatter<AbstractAddressBean> createAddressFormatter() {
    return new AddressFormatter();
  }
}
