// Stand-in for the platform's custom column descriptor: the extra (user configured) columns of a table page.
package com.drasavo.crm.shared.core.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomColumnDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private List<CustomColumnUnit> m_columns = new ArrayList<CustomColumnUnit>();
  private boolean m_multipleValues;
  private String m_name;

  public List<CustomColumnUnit> getColumns() {
    return m_columns;
  }

  public void setColumns(List<CustomColumnUnit> columns) {
    m_columns = columns != null ? columns : new ArrayList<CustomColumnUnit>();
  }

  /**
   * Whether a column may show several values per row (its attribute lies below a to-many path).
   */
  public boolean isMultipleValues() {
    return m_multipleValues;
  }

  public void setMultipleValues(boolean multipleValues) {
    m_multipleValues = multipleValues;
  }

  /**
   * The heading of the column.
   */
  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }
}
