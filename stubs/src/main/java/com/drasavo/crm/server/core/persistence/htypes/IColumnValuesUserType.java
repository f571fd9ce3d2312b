// Stand-in for the host platform's multi-column key types: builds the value from the values of its columns (as read by a native query).
package com.drasavo.crm.server.core.persistence.htypes;

public interface IColumnValuesUserType {

  /**
   * The value for the given column values (in column order); null if the columns hold no value.
   */
  Object fromColumnValues(Object[] columnValues);
}
