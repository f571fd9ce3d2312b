// Stand-in for the host platform's PhysicalAddressBean: a postal address of a person or company (recipient, street, post office box, zip code, city, country).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PhysicalAddressBean extends AbstractAddressBean {
  private static final long serialVersionUID = 1L;

  private AddressRecipientBean m_recipient;
  private String m_additionalLine1;
  private String m_additionalLine2;
  private String m_street;
  private String m_poBoxName;
  private String m_poBoxText;
  private String m_zipCode;
  private String m_city;
  private CityKey m_cityKey;
  private Uid m_countryUid;

  public PhysicalAddressBean() {
    setChannelUid(AddressChannelCodeType.AddressCode.UID);
  }

  /**
   * The recipient line (name) of the address, null if none.
   */
  public AddressRecipientBean getRecipient() {
    return m_recipient;
  }

  public void setRecipient(AddressRecipientBean recipient) {
    m_recipient = recipient;
  }

  public String getAdditionalLine1() {
    return m_additionalLine1;
  }

  public void setAdditionalLine1(String additionalLine1) {
    m_additionalLine1 = additionalLine1;
  }

  public String getAdditionalLine2() {
    return m_additionalLine2;
  }

  public void setAdditionalLine2(String additionalLine2) {
    m_additionalLine2 = additionalLine2;
  }

  /**
   * The street with house number as printed.
   */
  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  public String getPoBoxName() {
    return m_poBoxName;
  }

  public void setPoBoxName(String poBoxName) {
    m_poBoxName = poBoxName;
  }

  public String getPoBoxText() {
    return m_poBoxText;
  }

  public void setPoBoxText(String poBoxText) {
    m_poBoxText = poBoxText;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
  }

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }
}
