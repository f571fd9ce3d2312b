/*
 * Transfers the rows of the region page of advertising customers from server to client, each
 * identified by its company key.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the region page of advertising customers: company, end sums, next end date and tours.
 */
public class LcmRegionWithAdLcmCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmRegionWithAdLcmCompanyTableRowData[] getRows() {
    // Narrows the row type; the cast succeeds only if the row array was created with this row
    // class as its element type.
    return (LcmRegionWithAdLcmCompanyTableRowData[]) super.getRows();
  }

  public static class LcmRegionWithAdLcmCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
  }
}
