// Stand-in for the host platform's ImportDataTablePageParam: the import whose lines the table page lists.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.AbstractPageParam;

public class ImportDataTablePageParam extends AbstractPageParam {
  private static final long serialVersionUID = 1L;
  private ImportMetaKey m_importKey;

  public ImportMetaKey getImportKey() {
    return m_importKey;
  }

  public void setImportKey(ImportMetaKey importKey) {
    m_importKey = importKey;
  }
}
