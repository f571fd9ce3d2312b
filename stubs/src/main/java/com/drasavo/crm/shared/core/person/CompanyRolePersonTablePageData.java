// Stand-in for the host platform's CompanyRolePersonTablePageData: the rows of a company's role-person table page (one per person).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyRolePersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyRolePersonTableRowData addRow() {
    return (CompanyRolePersonTableRowData) super.addRow();
  }

  @Override
  public CompanyRolePersonTableRowData createRow() {
    return new CompanyRolePersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyRolePersonTableRowData.class;
  }

  @Override
  public CompanyRolePersonTableRowData[] getRows() {
    return (CompanyRolePersonTableRowData[]) super.getRows();
  }

  public static class CompanyRolePersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }
}
