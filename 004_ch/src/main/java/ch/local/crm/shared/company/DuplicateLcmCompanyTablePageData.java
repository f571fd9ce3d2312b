/*
 * Table page data for duplicate companies whose rows each carry a single company key.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the duplicate company page: the source and the target company of a duplicate pair.
 */
public class DuplicateLcmCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Narrows the return type by a cast, which succeeds only when the stored array's runtime type is
   * DuplicateLcmCompanyTableRowData[]; a null array passes through as null.
   */
  @Override
  public DuplicateLcmCompanyTableRowData[] getRows() {
    return (DuplicateLcmCompanyTableRowData[]) super.getRows();
  }

  public static class DuplicateLcmCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setCompanyKey runs.
     */
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
  }
}
