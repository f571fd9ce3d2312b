// Stand-in for the host platform's AdvisorTablePageData: the rows of the table page of the advisors (one per person).
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AdvisorTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AdvisorTableRowData[] getRows() {
    return (AdvisorTableRowData[]) super.getRows();
  }

  public static class AdvisorTableRowData extends AbstractTableRowData {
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
