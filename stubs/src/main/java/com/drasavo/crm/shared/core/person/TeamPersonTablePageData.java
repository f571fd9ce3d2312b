// Stand-in for the host platform's TeamPersonTablePageData: the rows of the table page of the members of a team (one per person).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TeamPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamPersonTableRowData[] getRows() {
    return (TeamPersonTableRowData[]) super.getRows();
  }

  public static class TeamPersonTableRowData extends AbstractTableRowData {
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
