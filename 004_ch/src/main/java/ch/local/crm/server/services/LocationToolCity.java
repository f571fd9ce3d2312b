/*
 * Mutable holder for a city's name, number and zip code, passed as the city argument of
 * ILocationToolService.validate. Its fields start as null and the setters do no checking.
 */
package ch.local.crm.server.services;

public class LocationToolCity {

  private String m_cityName;
  private String m_cityNo;
  private String m_zipCode;

  public String getCityName() {
    return m_cityName;
  }

  public void setCityName(String name) {
    m_cityName = name;
  }

  public String getCityNo() {
    return m_cityNo;
  }

  public void setCityNo(String cityNo) {
    m_cityNo = cityNo;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

}
