package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.IAddressDomain;

/**
 * Shared side of the address domain of this project.
 */
public interface ILcmAddressDomain extends IAddressDomain {

  /**
   * The display street split into the street name and the house number (null if there is none).
   */
  String[] splitPostalDisplayStreet(String postalDisplayStreet);
}
