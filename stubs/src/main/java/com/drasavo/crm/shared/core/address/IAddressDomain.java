// Stand-in for the host platform's IAddressDomain: the shared side of the address domain.
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.exception.VetoException;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;

public interface IAddressDomain extends IDomain {

  /**
   * A new, empty address bean of the channel: a postal address for the address channel, else an electronic one.
   */
  AbstractAddressBean createAddressBean(Uid channelUid);

  /**
   * A new, empty electronic address bean of the (electronic) channel.
   */
  ElectronicAddressBean createElectronicAddressBean(Uid channelUid);

  IAddressFormatter<AbstractAddressBean> createAddressFormatter();

  /**
   * The formatter of postal addresses (all lines with the recipient, see format(bean)).
   */
  AddressFormatter createPhysicalAddressFormatter();

  /**
   * The value as stored: trimmed; e-mail addresses in lower case, phone numbers without blanks,
   * dots, dashes and slashes. The country (may be null) is for the dialing prefix of a phone number
   * and is not used here.
   */
  String normalizeChannelValue(Uid channelUid, String value, Uid countryUid);

  /**
   * Vetoes a value that does not fit its channel (an e-mail address needs one '@' with text on both
   * sides and a dot in the domain; a phone number only digits and an optional leading '+').
   */
  void validateChannelValue(Uid channelUid, String value) throws VetoException;
}
