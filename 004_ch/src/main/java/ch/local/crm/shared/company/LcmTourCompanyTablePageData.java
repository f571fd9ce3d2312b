/*
 * Transfers the rows of the tour page, one company key per row, from server to client.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the tour page: the companies mapped to a tour.
 */
public class LcmTourCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmTourCompanyTableRowData[] getRows() {
    // The cast succeeds only when the stored row array was created as
    // LcmTourCompanyTableRowData[].
    return (LcmTourCompanyTableRowData[]) super.getRows();
  }

  public static class LcmTourCompanyTableRowData extends AbstractTableRowData {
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
