/*
 * Via @Replace, takes the place of the core execute action form data. It adds a flag allowing
 * several addresses per recipient and a status table in which each row pairs a recipient state Uid
 * with an execute checkbox. The table's getRows and addRow narrow the base results to
 * LcmStatusTableRowData by casting.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The execution of an action with whether a recipient may be addressed several times, and the recipient states a manual
 * execution covers (rows checked "execute").
 */
@Replace
public class LcmExecuteActionFormData extends ExecuteActionFormData {
  private static final long serialVersionUID = 1L;

  public MultiAddressAllow getMultiAddressAllow() {
    return getFieldByClass(MultiAddressAllow.class);
  }

  public LcmStatusTable getLcmStatusTable() {
    return getFieldByClass(LcmStatusTable.class);
  }

  /**
   * A Boolean wrapper that is null when the flag was never set.
   */
  public static class MultiAddressAllow extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmStatusTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmStatusTableRowData addRow() {
      // A new row starts with null execute and null status until its setters are called.
      return (LcmStatusTableRowData) super.addRow();
    }

    @Override
    public LcmStatusTableRowData[] getRows() {
      // The cast throws ClassCastException if the base array's component type is not
      // LcmStatusTableRowData.
      return (LcmStatusTableRowData[]) super.getRows();
    }

    public static class LcmStatusTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * Execute is a Boolean wrapper, so a row may hold null rather than false.
       */
      private Boolean m_execute;
      private Uid m_status;

      public Boolean getExecute() {
        return m_execute;
      }

      public void setExecute(Boolean execute) {
        m_execute = execute;
      }

      /**
       * A recipient state (ActionReviewStatusCodeType).
       */
      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
    }
  }
}
