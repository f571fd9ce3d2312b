/*
 * Carries the address keys of one Samba transfer, one for each channel or type, and a first
 * address line. Every field starts null, and LcmSambaBaseService treats a null key as no address
 * of that kind.
 */
package ch.local.crm.server.interfaces.samba;

import com.drasavo.crm.shared.core.address.AddressKey;

public class SambaAddressTuple {

  private AddressKey m_postalAddressKey = null;
  private AddressKey m_poBoxAddressKey = null;
  private AddressKey m_phoneAddressKey = null;
  private AddressKey m_faxAddressKey = null;
  private AddressKey m_emailAddressKey = null;
  private AddressKey m_mobileAddressKey = null;
  /**
   * storeAddressInformation does not read this line; only clone copies it.
   */
  private String m_fallbackAddressLine1 = null;

  public AddressKey getPostalAddressKey() {
    return m_postalAddressKey;
  }

  public void setPostalAddressKey(AddressKey postalAddressKey) {
    m_postalAddressKey = postalAddressKey;
  }

  public AddressKey getPoBoxAddressKey() {
    return m_poBoxAddressKey;
  }

  public void setPoBoxAddressKey(AddressKey poBoxAddressKey) {
    m_poBoxAddressKey = poBoxAddressKey;
  }

  public AddressKey getPhoneAddressKey() {
    return m_phoneAddressKey;
  }

  public void setPhoneAddressKey(AddressKey phoneAddressKey) {
    m_phoneAddressKey = phoneAddressKey;
  }

  public AddressKey getFaxAddressKey() {
    return m_faxAddressKey;
  }

  public void setFaxAddressKey(AddressKey faxAddressKey) {
    m_faxAddressKey = faxAddressKey;
  }

  public AddressKey getEmailAddressKey() {
    return m_emailAddressKey;
  }

  public void setEmailAddressKey(AddressKey emailAddressKey) {
    m_emailAddressKey = emailAddressKey;
  }

  public AddressKey getMobileAddressKey() {
    return m_mobileAddressKey;
  }

  public void setMobileAddressKey(AddressKey mobileAddressKey) {
    m_mobileAddressKey = mobileAddressKey;
  }

  public void setFallbackAddressLine1(String val) {
    m_fallbackAddressLine1 = val;
  }

  public String getFallbackAddressLine1() {
    return m_fallbackAddressLine1;
  }

  @Override
  public SambaAddressTuple clone() {
    SambaAddressTuple clone = new SambaAddressTuple();
    clone.setPostalAddressKey(getPostalAddressKey());
    clone.setPoBoxAddressKey(getPoBoxAddressKey());
    clone.setPhoneAddressKey(getPhoneAddressKey());
    clone.setFaxAddressKey(getFaxAddressKey());
    clone.setEmailAddressKey(getEmailAddressKey());
    clone.setMobileAddressKey(getMobileAddressKey());
    clone.setFallbackAddressLine1(getFallbackAddressLine1());
    return clone;
  }
}
