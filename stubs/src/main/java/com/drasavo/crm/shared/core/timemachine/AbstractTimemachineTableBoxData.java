// Stand-in for the host platform's time machine box data: the form box listing the change history of the item a form shows.
package com.drasavo.crm.shared.core.timemachine;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * A subclass box may replace ChangesTable by a subclass of it (with a row subclass).
 */
public abstract class AbstractTimemachineTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public ChangesTable getChangesTable() {
    return getFieldByClass(ChangesTable.class);
  }

  public static class ChangesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChangesTableRowData addRow() {
      return (ChangesTableRowData) super.addRow();
    }

    @Override
    public ChangesTableRowData[] getRows() {
      return (ChangesTableRowData[]) super.getRows();
    }

    public static class ChangesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Object m_changeKey;
      private boolean m_isCompleteFormData;
      private Uid m_type;
      private UserKey m_modifiedBy;
      private Date m_modifiedOn;

      public Object getChangeKey() {
        return m_changeKey;
      }

      public void setChangeKey(Object changeKey) {
        m_changeKey = changeKey;
      }

      public boolean getIsCompleteFormData() {
        return m_isCompleteFormData;
      }

      public void setIsCompleteFormData(boolean isCompleteFormData) {
        m_isCompleteFormData = isCompleteFormData;
      }

      public Uid getType() {
        return m_type;
      }

      public void setType(Uid type) {
        m_type = type;
      }

      public UserKey getModifiedBy() {
        return m_modifiedBy;
      }

      public void setModifiedBy(UserKey modifiedBy) {
        m_modifiedBy = modifiedBy;
      }

      public Date getModifiedOn() {
        return m_modifiedOn;
      }

      public void setModifiedOn(Date modifiedOn) {
        m_modifiedOn = modifiedOn;
      }
    }
  }
}
