// Stand-in for the host platform's CoreResults: reads the rows of a scrolled query column by column, typed as the caller needs them.
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import org.hibernate.ScrollableResults;

public class CoreResults {
  private final ScrollableResults m_results;

  public CoreResults(ScrollableResults results) {
    m_results = results;
  }

  public boolean next() {
    return m_results.next();
  }

  public Object get(int col) {
    return m_results.get(col);
  }

  public String getString(int col) {
    Object o = get(col);
    return o != null ? o.toString() : null;
  }

  /**
   * The column as import data key (a key or its number).
   */
  public ImportDataKey getImportDataKey(int col) {
    Object o = get(col);
    return o instanceof Number ? ImportDataKey.create(((Number) o).longValue()) : (ImportDataKey) o;
  }

  public void close() {
    m_results.close();
  }
}
