// Stand-in for the host platform's OwnPersonTablePageData: the rows of the table page of the own persons of a user (one per person).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OwnPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnPersonTableRowData[] getRows() {
    return (OwnPersonTableRowData[]) super.getRows();
  }

  public static class OwnPersonTableRowData extends AbstractTableRowData {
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
