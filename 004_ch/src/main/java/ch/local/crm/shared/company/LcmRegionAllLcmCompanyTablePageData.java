/*
 * Transfers the rows of the all-companies region page from server to client. Each row carries a
 * company key and two KuBa code Uids, the first-level NOGA code and the super sector.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the region page of all companies: company, KuBa data, next end date and tours.
 */
public class LcmRegionAllLcmCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmRegionAllLcmCompanyTableRowData[] getRows() {
    // The cast works only when the page data's row array was created as
    // LcmRegionAllLcmCompanyTableRowData[].
    return (LcmRegionAllLcmCompanyTableRowData[]) super.getRows();
  }

  public static class LcmRegionAllLcmCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CompanyKey m_companyKey;
    /**
     * Both KuBa Uids stay null until set, e.g. for a company without KuBa data loaded into the
     * row.
     */
    private Uid m_kuBaNoga1Code;
    private Uid m_kuBaSuperSector;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    public Uid getKuBaNoga1Code() {
      return m_kuBaNoga1Code;
    }

    public void setKuBaNoga1Code(Uid kuBaNoga1Code) {
      m_kuBaNoga1Code = kuBaNoga1Code;
    }

    public Uid getKuBaSuperSector() {
      return m_kuBaSuperSector;
    }

    public void setKuBaSuperSector(Uid kuBaSuperSector) {
      m_kuBaSuperSector = kuBaSuperSector;
    }
  }
}
