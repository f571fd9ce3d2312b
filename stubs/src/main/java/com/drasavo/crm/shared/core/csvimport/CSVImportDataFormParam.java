// Stand-in for the host platform's CSVImportDataFormParam: which line of a CSV import the check form loads.
package com.drasavo.crm.shared.core.csvimport;

import java.io.Serializable;

public class CSVImportDataFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ImportDataKey m_importDataKey;

  public ImportDataKey getImportDataKey() {
    return m_importDataKey;
  }

  public void setImportDataKey(ImportDataKey importDataKey) {
    m_importDataKey = importDataKey;
  }
}
