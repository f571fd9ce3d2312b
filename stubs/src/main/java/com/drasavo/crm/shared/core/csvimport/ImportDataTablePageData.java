// Stand-in for the host platform's ImportDataTablePageData: the rows of the table page of the CSV import lines; each column comes in by its alias.
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ImportDataTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ImportDataTableRowData[] getRows() {
    return (ImportDataTableRowData[]) super.getRows();
  }

  @Override
  public ImportDataTableRowData addRow() {
    return (ImportDataTableRowData) super.addRow();
  }

  public static class ImportDataTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
