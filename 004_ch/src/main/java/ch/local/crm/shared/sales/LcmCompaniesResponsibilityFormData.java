/*
 * Carries the companies responsibility form. Plain members name the companies and cities concerned
 * and a root node. The one field data class holds the chosen sales structure node, which
 * getResponsibleStructureSales finds by class.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The new sales structure (and so advisor) of a list of companies, or of the companies of a list of cities.
 */
public class LcmCompaniesResponsibilityFormData extends AbstractLcmResponsibilityFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Both arrays are stored as passed and are null until set; nothing in this class requires one of
   * them to be filled.
   */
  private CompanyKey[] m_companyKeys;
  private CityKey[] m_cityKeys;
  /**
   * Plain member rather than field data, so getFieldByClass does not reach it.
   */
  private Uid m_rootStructureSalesUid;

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

  public Uid getRootStructureSalesUid() {
    return m_rootStructureSalesUid;
  }

  public void setRootStructureSalesUid(Uid rootStructureSalesUid) {
    m_rootStructureSalesUid = rootStructureSalesUid;
  }

  public ResponsibleStructureSales getResponsibleStructureSales() {
    return getFieldByClass(ResponsibleStructureSales.class);
  }

  /**
   * Holds a node Uid, not a user; the advisor follows from the node.
   */
  public static class ResponsibleStructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
