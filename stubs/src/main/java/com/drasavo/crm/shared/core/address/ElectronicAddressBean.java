// Stand-in for the host platform's ElectronicAddressBean: a phone number, fax, mobile, e-mail or web address of a company or person (channel and value).
package com.drasavo.crm.shared.core.address;

public class ElectronicAddressBean extends AbstractAddressBean {
  private static final long serialVersionUID = 1L;

  private String m_channelValue;

  public ElectronicAddressBean() {
  }

  /**
   * A copy of the other address.
   */
  public ElectronicAddressBean(ElectronicAddressBean other) {
    super(other);
    m_channelValue = other.m_channelValue;
  }

  public String getChannelValue() {
    return m_channelValue;
  }

  public void setChannelValue(String channelValue) {
    m_channelValue = channelValue;
  }
}
