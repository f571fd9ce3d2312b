// Stand-in for the host platform's CaseFormData: the data of the case form (the case and the table of its steps).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class CaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public StepsTable getStepsTable() {
    return getFieldByClass(StepsTable.class);
  }

  /**
   * The steps of the case, oldest first.
   */
  public static class StepsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public StepsTableRowData addRow() {
      return (StepsTableRowData) super.addRow();
    }

    @Override
    public StepsTableRowData[] getRows() {
      return (StepsTableRowData[]) super.getRows();
    }

    public static class StepsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private CaseStepKey m_caseStepKey;
      private Uid m_stepUid;
      private String m_responsible;
      private Date m_startDate;
      private Date m_endDate;

      public CaseStepKey getCaseStepKey() {
        return m_caseStepKey;
      }

      public void setCaseStepKey(CaseStepKey caseStepKey) {
        m_caseStepKey = caseStepKey;
      }

      public Uid getStepUid() {
        return m_stepUid;
      }

      public void setStepUid(Uid stepUid) {
        m_stepUid = stepUid;
      }

      public String getResponsible() {
        return m_responsible;
      }

      public void setResponsible(String responsible) {
        m_responsible = responsible;
      }

      public Date getStartDate() {
        return m_startDate;
      }

      public void setStartDate(Date startDate) {
        m_startDate = startDate;
      }

      public Date getEndDate() {
        return m_endDate;
      }

      public void setEndDate(Date endDate) {
        m_endDate = endDate;
      }
    }
  }
}
