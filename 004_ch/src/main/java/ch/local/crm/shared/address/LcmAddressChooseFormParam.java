package ch.local.crm.shared.address;

import java.io.Serializable;

/**
 * Parameter of the form that chooses a postal address of a company or person.
 */
public class LcmAddressChooseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Which addresses are offered: postal (street) addresses or post office box addresses.
   */
  public enum AddressTypeEnum {
    /**
     * Renaming a constant changes its name() and the text that valueOf() accepts.
     */
    PostalAdress, PoBoxAdress
  }
}
