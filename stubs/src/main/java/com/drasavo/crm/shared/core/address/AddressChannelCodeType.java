// Stand-in for the host platform's AddressChannelCodeType: the channels of addresses (postal address, phone, fax, mobile, e-mail, web).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;
import java.util.List;

public class AddressChannelCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113637L;

  /**
   * Whether the channel is the postal address (the others are electronic).
   */
  public static boolean isPhysical(Uid channelUid) {
    return AddressCode.UID.equals(channelUid);
  }

  /**
   * The channels of physical (postal) addresses.
   */
  public static List<Uid> getPhysicalAddressUids() {
    return Arrays.asList(AddressCode.UID);
  }

  /**
   * The channels a phone message can be sent to (phone, mobile, internal phone).
   */
  public static List<Uid> getPhoneMessageChannelAddressUids() {
    return Arrays.asList(PhoneCode.UID, MobileCode.UID, InternalPhoneCode.UID);
  }

  /**
   * The channels of electronic addresses (all but the postal address).
   */
  public static List<Uid> getElectronicAddressUids() {
    return Arrays.asList(PhoneCode.UID, FaxCode.UID, MobileCode.UID, EmailCode.UID, WwwCode.UID, InternalPhoneCode.UID);
  }

  public static class PhoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113638L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class FaxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113639L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class MobileCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113640L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class EmailCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113641L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class WwwCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113642L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class InternalPhoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113643L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }

  public static class AddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113688L;
    public static final Uid UID = Uid.create(ID, AddressChannelCodeType.class);
  }
}
