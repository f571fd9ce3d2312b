// Stand-in for the host platform's AllCompanyTablePageData: the rows of the table page of all companies (one per company).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllCompanyTableRowData[] getRows() {
    return (AllCompanyTableRowData[]) super.getRows();
  }

  public static class AllCompanyTableRowData extends AbstractTableRowData {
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
