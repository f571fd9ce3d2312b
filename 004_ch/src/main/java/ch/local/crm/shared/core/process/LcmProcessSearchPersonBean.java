/*
 * Carries the process wizard's person search with extra company criteria, together with its result
 * rows. The search fills a list of wide rows, one per person, company, or person at a company.
 * getPersonResultRows turns that list into the platform's person rows by keeping only the rows
 * that have a person key. getLcmResultTableRowDataClass tells the code that fills the list which
 * class to create per row, and the row setters accept raw column values and convert them with
 * TypeCastUtility.
 */
package ch.local.crm.shared.core.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;

/**
 * The person search of the process wizard with the company criteria; its result rows are persons, companies and the
 * relations between them.
 */
public class LcmProcessSearchPersonBean extends ProcessSearchPersonBean {
  private static final long serialVersionUID = 1L;

  /**
   * Criteria fields; all start null, and the bean does not check them.
   */
  private CompanyKey m_companyKey;
  private String m_companyName;
  private String m_customerNo;
  private String m_listing;
  private String m_caseNo;
  /**
   * Null until setLcmPersonResultRows is called, which lets getPersonResultRows tell a search that
   * never ran from an empty result.
   */
  private List<LcmPersonResultTableRowData> m_lcmPersonResultRows;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  public String getCustomerNo() {
    return m_customerNo;
  }

  public void setCustomerNo(String customerNo) {
    m_customerNo = customerNo;
  }

  public String getListing() {
    return m_listing;
  }

  public void setListing(String listing) {
    m_listing = listing;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  /**
   * The found rows (at most 100); null when no search ran.
   */
  public List<LcmPersonResultTableRowData> getLcmPersonResultRows() {
    return m_lcmPersonResultRows;
  }

  public void setLcmPersonResultRows(List<LcmPersonResultTableRowData> rows) {
    m_lcmPersonResultRows = rows;
  }

  /**
   * The found rows that are persons (with or without company).
   */
  @Override
  public PersonResultTableRowData[] getPersonResultRows() {
    // Null input gives null, not an empty array, so callers can tell that no search ran.
    if (m_lcmPersonResultRows == null) {
      return null;
    }
    List<PersonResultTableRowData> rows = new ArrayList<PersonResultTableRowData>();
    for (LcmPersonResultTableRowData lcmRow : m_lcmPersonResultRows) {
      // Rows without a person key are companies alone and are skipped. For rows [person A, company
      // B, person C at company B], the result has two rows: A and C.
      if (lcmRow.getPersonKey() != null) {
        // Only the person key is copied; the row's names, address and company are not carried
        // over.
        PersonResultTableRowData row = new PersonResultTableRowData();
        row.setPersonKey(lcmRow.getPersonKey());
        rows.add(row);
      }
    }
    // An empty list gives an empty array, not null.
    return rows.toArray(new PersonResultTableRowData[rows.size()]);
  }

  /**
   * The class the result rows are made of (one property per column alias of the search).
   */
  public Class<? extends LcmPersonResultTableRowData> getLcmResultTableRowDataClass() {
    // Returns a class, not an instance, so a subclass can override it to have rows made of a
    // subtype; the bounded wildcard allows that.
    return LcmPersonResultTableRowData.class;
  }

  /**
   * A person (without company), a company (without person, managementPerson 1) or a person at a company. The setters
   * take the column values as the search's union select gives them (numbers for keys, codes and flags) and convert them.
   */
  public static class LcmPersonResultTableRowData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null for a company row, and getPersonResultRows filters on it.
     */
    private PersonKey m_personKey;
    private String m_lastName;
    private String m_firstName;
    private String m_company;
    /**
     * Key of the company; null for a person without a company.
     */
    private CompanyKey m_companyKey;
    private String m_street;
    private String m_zipCode;
    private String m_city;
    private Uid m_country;
    private String m_phone;
    private String m_email;
    private String m_fax;
    private Boolean m_managementPerson;
    private Uid m_advisoryStatusUid;
    private Uid m_companyVarietyUid;
    private Boolean m_isActive;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    /**
     * Takes Object because the select delivers numbers, and TypeCastUtility converts the value to
     * a PersonKey.
     */
    public void setPersonKey(Object personKey) {
      m_personKey = TypeCastUtility.castValue(personKey, PersonKey.class);
    }

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    /**
     * Converts the company number to a CompanyKey in the same way.
     */
    public void setCompanyKey(Object companyKey) {
      m_companyKey = TypeCastUtility.castValue(companyKey, CompanyKey.class);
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

    public Uid getCountry() {
      return m_country;
    }

    /**
     * Country, advisory status and company variety arrive as numbers and become UIDs the same way.
     */
    public void setCountry(Object country) {
      m_country = TypeCastUtility.castValue(country, Uid.class);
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

    public String getFax() {
      return m_fax;
    }

    public void setFax(String fax) {
      m_fax = fax;
    }

    public Boolean getManagementPerson() {
      return m_managementPerson;
    }

    /**
     * Converts the select's numeric flag to a Boolean through TypeCastUtility.
     */
    public void setManagementPerson(Object managementPerson) {
      m_managementPerson = TypeCastUtility.castValue(managementPerson, Boolean.class);
    }

    public Uid getAdvisoryStatusUid() {
      return m_advisoryStatusUid;
    }

    public void setAdvisoryStatusUid(Object advisoryStatusUid) {
      m_advisoryStatusUid = TypeCastUtility.castValue(advisoryStatusUid, Uid.class);
    }

    public Uid getCompanyVarietyUid() {
      return m_companyVarietyUid;
    }

    public void setCompanyVarietyUid(Object companyVarietyUid) {
      m_companyVarietyUid = TypeCastUtility.castValue(companyVarietyUid, Uid.class);
    }

    public Boolean getIsActive() {
      return m_isActive;
    }

    /**
     * Like the management flag, the active value is converted from the select's value to a
     * Boolean.
     */
    public void setIsActive(Object isActive) {
      m_isActive = TypeCastUtility.castValue(isActive, Boolean.class);
    }
  }
}
