/*
 * Plain holder for a street's number, language and name as strings, filled through setters and
 * read by the location validation to build its request.
 */
package ch.local.crm.server.services;

public class LocationToolStreet {

  private String m_streetNo;
  private String m_streetLang;
  private String m_streetName;

  public String getStreetNo() {
    return m_streetNo;
  }

  public void setStreetNo(String streetNo) {
    m_streetNo = streetNo;
  }

  public String getStreetLang() {
    return m_streetLang;
  }

  public void setStreetLang(String streetLang) {
    m_streetLang = streetLang;
  }

  public String getStreetName() {
    return m_streetName;
  }

  public void setStreetName(String streetName) {
    m_streetName = streetName;
  }

}
