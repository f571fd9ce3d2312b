/*
 * Case form data with a complaint key field and a steps table whose rows also carry who changed
 * the step and when. @Replace makes it stand in for the platform case form data. The steps table
 * subclass narrows addRow and getRows to its row type.
 */
package ch.local.crm.shared.core.process;

import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.shared.core.process.CaseFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The case form data with the complaint of the case and who changed each step when.
 */
@Replace
public class LcmCaseFormData extends CaseFormData {
  private static final long serialVersionUID = 1L;

  public LcmComplaint getLcmComplaint() {
    return getFieldByClass(LcmComplaint.class);
  }

  public static class LcmComplaint extends AbstractValueFieldData<LcmComplaintKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmStepsTable extends StepsTable {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmStepsTableRowData addRow() {
      return (LcmStepsTableRowData) super.addRow();
    }

    @Override
    public LcmStepsTableRowData[] getRows() {
      // The cast holds only when the base table built its rows as the narrowed row type.
      return (LcmStepsTableRowData[]) super.getRows();
    }

    public static class LcmStepsTableRowData extends StepsTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_lcmModifiedBy;
      /**
       * Kept as text, not as a date, so its format is whatever the code that fills it writes.
       */
      private String m_lcmModifiedOn;

      public String getLcmModifiedBy() {
        return m_lcmModifiedBy;
      }

      public void setLcmModifiedBy(String lcmModifiedBy) {
        m_lcmModifiedBy = lcmModifiedBy;
      }

      public String getLcmModifiedOn() {
        return m_lcmModifiedOn;
      }

      public void setLcmModifiedOn(String lcmModifiedOn) {
        m_lcmModifiedOn = lcmModifiedOn;
      }
    }
  }
}
