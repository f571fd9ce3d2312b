/*
 * Builds the project's address beans and splits display street text, on top of the core
 * AddressDomainSupport. createAddressBean picks the bean class from the channel, and
 * splitPostalDisplayStreet forwards to LcmAddressUtility.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Shared support of the address domain of this project.
 */
public class LcmAddressDomainSupport extends AddressDomainSupport implements ILcmAddressDomain {

  /**
   * The project's address beans.
   */
  @Override
  public AbstractAddressBean createAddressBean(Uid channelUid) {
    // A physical channel yields an LcmPhysicalAddressBean, and any other channel yields an
    // LcmElectronicAddressBean.
    AbstractAddressBean bean = AddressChannelCodeType.isPhysical(channelUid) ? new LcmPhysicalAddressBean() : new LcmElectronicAddressBean();
    // The channel is stored on the new bean, so the bean reports the channel it was created for.
    bean.setChannelUid(channelUid);
    return bean;
  }

  /**
   * Delegates unchanged: the result is whatever LcmAddressUtility.splitPostalDisplayStreet returns
   * for the same input.
   */
  @Override
  public String[] splitPostalDisplayStreet(String postalDisplayStreet) {
    return LcmAddressUtility.splitPostalDisplayStreet(postalDisplayStreet);
  }
}
