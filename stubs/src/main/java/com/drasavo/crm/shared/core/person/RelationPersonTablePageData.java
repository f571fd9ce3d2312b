// Stand-in for the host platform's RelationPersonTablePageData: the rows of the table page of the related persons of a person (one per person).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RelationPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RelationPersonTableRowData[] getRows() {
    return (RelationPersonTableRowData[]) super.getRows();
  }

  public static class RelationPersonTableRowData extends AbstractTableRowData {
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
