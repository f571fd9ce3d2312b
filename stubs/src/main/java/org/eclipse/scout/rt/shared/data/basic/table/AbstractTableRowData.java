// Stand-in for the framework's AbstractTableRowData: one row of table data (bean properties per column) with its change state.
package org.eclipse.scout.rt.shared.data.basic.table;

import java.io.Serializable;

public abstract class AbstractTableRowData implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final int STATUS_NON_CHANGED = 0;
  public static final int STATUS_INSERTED = 1;
  public static final int STATUS_UPDATED = 2;
  public static final int STATUS_DELETED = 3;

  private int m_rowState = STATUS_NON_CHANGED;

  public int getRowState() {
    return m_rowState;
  }

  public void setRowState(int rowState) {
    m_rowState = rowState;
  }
}
