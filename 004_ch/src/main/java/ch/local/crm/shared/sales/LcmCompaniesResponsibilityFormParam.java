package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.io.Serializable;

/**
 * The companies (given directly or by their cities) whose field sales advisor the form changes.
 */
public class LcmCompaniesResponsibilityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Companies directly or through their cities; either array may be null when the other is used.
   */
  private CompanyKey[] m_companyKeys;
  private CityKey[] m_cityKeys;

  public CompanyKey[] getCompanyKeys() {
    return m_companyKeys;
  }

  public void setCompanyKeys(CompanyKey[] companyKeys) {
    m_companyKeys = companyKeys;
  }

  public CityKey[] getCityKeys() {
    return m_cityKeys;
  }

  public void setCityKeys(CityKey[] cityKeys) {
    m_cityKeys = cityKeys;
  }
}
