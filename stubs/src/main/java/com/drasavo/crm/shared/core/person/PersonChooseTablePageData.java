// Stand-in for the host platform's PersonChooseTablePageData: the rows of the table page of the persons to choose from (one per person).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonChooseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonChooseTableRowData[] getRows() {
    return (PersonChooseTableRowData[]) super.getRows();
  }

  public static class PersonChooseTableRowData extends AbstractTableRowData {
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
