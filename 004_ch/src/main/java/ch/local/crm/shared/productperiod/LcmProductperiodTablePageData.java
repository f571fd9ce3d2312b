package ch.local.crm.shared.productperiod;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the LcmProductperiod table page. Columns without a property of their own are kept as custom
 * column values of the rows.
 */
public class LcmProductperiodTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductperiodTableRowData[] getRows() {
    // The array cast throws ClassCastException unless the base keeps its rows in an array whose
    // component type is this row type.
    return (LcmProductperiodTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductperiodTableRowData addRow() {
    return (LcmProductperiodTableRowData) super.addRow();
  }

  public static class LcmProductperiodTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
