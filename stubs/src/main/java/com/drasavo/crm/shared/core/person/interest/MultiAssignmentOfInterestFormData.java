// Stand-in for the host platform's MultiAssignmentOfInterestFormData: the interests of a group of persons, one row per interest with how many of the persons have it.
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class MultiAssignmentOfInterestFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public InterestTable getInterestTable() {
    return getFieldByClass(InterestTable.class);
  }

  public static class InterestTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public InterestTableRowData addRow() {
      return (InterestTableRowData) super.addRow();
    }

    @Override
    public InterestTableRowData[] getRows() {
      return (InterestTableRowData[]) super.getRows();
    }

    public static class InterestTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_interest;
      private Integer m_personCount;
      private boolean m_marketingAssigned;

      public Uid getInterest() {
        return m_interest;
      }

      public void setInterest(Uid interest) {
        m_interest = interest;
      }

      public Integer getPersonCount() {
        return m_personCount;
      }

      public void setPersonCount(Integer personCount) {
        m_personCount = personCount;
      }

      public boolean getMarketingAssigned() {
        return m_marketingAssigned;
      }

      public void setMarketingAssigned(boolean marketingAssigned) {
        m_marketingAssigned = marketingAssigned;
      }
    }
  }
}
