// Stand-in for the host platform's PersonRelationRoleCompanyTablePageData: the rows of the table page of the companies of a person's related persons, by role (one per company).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonRelationRoleCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationRoleCompanyTableRowData[] getRows() {
    return (PersonRelationRoleCompanyTableRowData[]) super.getRows();
  }

  public static class PersonRelationRoleCompanyTableRowData extends AbstractTableRowData {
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
