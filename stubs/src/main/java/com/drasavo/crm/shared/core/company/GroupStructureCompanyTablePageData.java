// Stand-in for the host platform's GroupStructureCompanyTablePageData: the rows of the table page of the companies of a group (one per company).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class GroupStructureCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupStructureCompanyTableRowData[] getRows() {
    return (GroupStructureCompanyTableRowData[]) super.getRows();
  }

  public static class GroupStructureCompanyTableRowData extends AbstractTableRowData {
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
