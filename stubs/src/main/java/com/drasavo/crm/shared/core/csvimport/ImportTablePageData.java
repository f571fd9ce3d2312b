// Stand-in for the host platform's ImportTablePageData: the rows of the table page of the CSV imports; each column comes in by its alias.
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ImportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ImportTableRowData[] getRows() {
    return (ImportTableRowData[]) super.getRows();
  }

  @Override
  public ImportTableRowData addRow() {
    return (ImportTableRowData) super.addRow();
  }

  public static class ImportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
