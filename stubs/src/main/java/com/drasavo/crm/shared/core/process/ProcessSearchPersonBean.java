// Stand-in for the host platform's ProcessSearchPersonBean: the criteria of the process wizard's person search and the persons it found.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.io.Serializable;

public class ProcessSearchPersonBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private CaseKey m_caseKey;
  private String m_personName;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Uid m_countryUid;
  private String m_phone;
  private String m_email;
  private Boolean m_active;
  private PersonResultTableRowData[] m_personResultRows;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public String getPersonName() {
    return m_personName;
  }

  public void setPersonName(String personName) {
    m_personName = personName;
  }

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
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

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  public String getPhone() {
    return m_phone;
  }

  public void setPhone(String phone) {
    m_phone = phone;
  }

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  /**
   * Only active (true) or inactive (false) persons; null for both.
   */
  public Boolean isActive() {
    return m_active;
  }

  public void setActive(Boolean active) {
    m_active = active;
  }

  /**
   * The persons found; null when no search ran.
   */
  public PersonResultTableRowData[] getPersonResultRows() {
    return m_personResultRows;
  }

  public void setPersonResultRows(PersonResultTableRowData[] personResultRows) {
    m_personResultRows = personResultRows;
  }

  /**
   * A found person.
   */
  public static class PersonResultTableRowData implements Serializable {
    private static final long serialVersionUID = 1L;
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }
}
