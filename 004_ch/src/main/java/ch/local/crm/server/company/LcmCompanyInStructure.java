/*
 * Plain mutable holder for one company returned by getCompaniesInStructure. It carries the
 * company's key, number and variety uid, its name, an additional line, street, post office box,
 * zip code, city and phone. Unlike LcmCompanyIdentification it does not implement Serializable.
 */
package ch.local.crm.server.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class LcmCompanyInStructure {
  private CompanyKey m_companyKey;
  private String m_companyNo;
  private Uid m_varietyUid;
  /**
   * getName and setName pass the array reference itself, so changing its elements through either
   * one also changes the state of this object.
   */
  private String[] m_name;
  private String m_additionalLine1;
  private String m_street;
  private String m_pobox;
  private String m_zipCode;
  private String m_city;
  private String m_phone;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    this.m_companyKey = companyKey;
  }

  public String getCompanyNo() {
    return m_companyNo;
  }

  public void setCompanyNo(String companyNo) {
    this.m_companyNo = companyNo;
  }

  public Uid getVarietyUid() {
    return m_varietyUid;
  }

  public void setVarietyUid(Uid varietyUid) {
    this.m_varietyUid = varietyUid;
  }

  public String[] getName() {
    return m_name;
  }

  public void setName(String[] name) {
    this.m_name = name;
  }

  public String getAdditionalLine1() {
    return m_additionalLine1;
  }

  public void setAdditionalLine1(String additionalLine1) {
    this.m_additionalLine1 = additionalLine1;
  }

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    this.m_street = street;
  }

  public String getPobox() {
    return m_pobox;
  }

  public void setPobox(String pobox) {
    this.m_pobox = pobox;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    this.m_zipCode = zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    this.m_city = city;
  }

  public String getPhone() {
    return m_phone;
  }

  public void setPhone(String phone) {
    this.m_phone = phone;
  }

}
