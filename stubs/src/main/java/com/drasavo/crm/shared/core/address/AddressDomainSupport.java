// Stand-in for the host platform's AddressDomainSupport: the default shared support of the address domain.
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;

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

  @Override
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid) {
    return (ElectronicAddressBean) createAddressBean(channelUid);
  }

  @Override
  public AddressFormatter createPhysicalAddressFormatter() {
    return new AddressFormatter();
  }

  @Override
  public String normalizeChannelValue(Uid channelUid, String value, Uid countryUid) {
    if (value == null) {
      return null;
    }
    String v = value.trim();
    if (AddressChannelCodeType.EmailCode.UID.equals(channelUid)) {
      return v.toLowerCase();
    }
    if (isPhone(channelUid)) {
      return v.replaceAll("[\\s./()-]", "");
    }
    return v;
  }

  @Override
  public void validateChannelValue(Uid channelUid, String value) throws VetoException {
    if (value == null || value.trim().isEmpty()) {
      return;
    }
    String v = normalizeChannelValue(channelUid, value, null);
    boolean valid = true;
    if (AddressChannelCodeType.EmailCode.UID.equals(channelUid)) {
      valid = v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
    else if (isPhone(channelUid)) {
      valid = v.matches("\\+?[0-9]+");
    }
    if (!valid) {
      throw new VetoException(TEXTS.get("InvalidValue") + ": " + value);
    }
  }

  private static boolean isPhone(Uid channelUid) {
    return AddressChannelCodeType.PhoneCode.UID.equals(channelUid) || AddressChannelCodeType.FaxCode.UID.equals(channelUid) || AddressChannelCodeType.MobileCode.UID.equals(channelUid) || AddressChannelCodeType.InternalPhoneCode.UID.equals(channelUid);
  }
}
