/*
 * Table page data for the case frame import log. It overrides getRows and addRow to return the
 * local row type, and each row holds a log key, date, name, entry id, message and communication
 * key.
 */
package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class LcmCaseFrameImportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCaseFrameImportTableRowData[] getRows() {
    // The downcast holds only if the superclass allocates rows of the nested row type; otherwise
    // it throws ClassCastException.
    return (LcmCaseFrameImportTableRowData[]) super.getRows();
  }

  @Override
  public LcmCaseFrameImportTableRowData addRow() {
    return (LcmCaseFrameImportTableRowData) super.addRow();
  }

  public static class LcmCaseFrameImportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Every column is typed Object, so callers must cast values such as the log key or the date
     * when they read them back.
     */
    private Object m_lcmCaseFrameImportLogKey;
    private Object m_date;
    private Object m_name;
    private Object m_entryId;
    private Object m_message;
    /**
     * Communication key column; as an Object it can hold any value or stay null, and nothing here
     * enforces a type.
     */
    private Object m_communicationKey;

    public Object getLcmCaseFrameImportLogKey() {
      return m_lcmCaseFrameImportLogKey;
    }

    public void setLcmCaseFrameImportLogKey(Object lcmCaseFrameImportLogKey) {
      m_lcmCaseFrameImportLogKey = lcmCaseFrameImportLogKey;
    }

    public Object getDate() {
      return m_date;
    }

    public void setDate(Object date) {
      m_date = date;
    }

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    public Object getEntryId() {
      return m_entryId;
    }

    public void setEntryId(Object entryId) {
      m_entryId = entryId;
    }

    public Object getMessage() {
      return m_message;
    }

    public void setMessage(Object message) {
      m_message = message;
    }

    public Object getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(Object communicationKey) {
      m_communicationKey = communicationKey;
    }
  }
}
