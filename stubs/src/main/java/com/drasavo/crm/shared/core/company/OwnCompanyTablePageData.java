// Stand-in for the host platform's OwnCompanyTablePageData: the rows of the table page of the own companies of a user (one per company).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OwnCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnCompanyTableRowData[] getRows() {
    return (OwnCompanyTableRowData[]) super.getRows();
  }

  public static class OwnCompanyTableRowData extends AbstractTableRowData {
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
