// Stand-in for the framework's AbstractTableRowData: one row of table data (bean properties per column) with its change state.
package org.eclipse.scout.rt.shared.data.basic.table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTableRowData implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final int STATUS_NON_CHANGED = 0;
  public static final int STATUS_INSERTED = 1;
  public static final int STATUS_UPDATED = 2;
  public static final int STATUS_DELETED = 3;

  private int m_rowState = STATUS_NON_CHANGED;
  private Map<String, Object> m_customColumnValues;

  public int getRowState() {
    return m_rowState;
  }

  public void setRowState(int rowState) {
    m_rowState = rowState;
  }

  /**
   * @return the value of a column the row class has no property for, null if not set
   */
  public Object getCustomColumnValue(String columnId) {
    return m_customColumnValues != null ? m_customColumnValues.get(columnId) : null;
  }

  public void setCustomColumnValue(String columnId, Object value) {
    if (m_customColumnValues == null) {
      m_customColumnValues = new HashMap<String, Object>();
    }
    m_customColumnValues.put(columnId, value);
  }
}
