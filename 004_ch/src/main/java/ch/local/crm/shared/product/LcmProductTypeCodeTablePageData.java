package ch.local.crm.shared.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the LcmProductTypeCode table page. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public class LcmProductTypeCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductTypeCodeTableRowData[] getRows() {
    // The array cast throws ClassCastException unless the base keeps its rows in an array whose
    // component type is this row type or a subtype.
    return (LcmProductTypeCodeTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductTypeCodeTableRowData addRow() {
    return (LcmProductTypeCodeTableRowData) super.addRow();
  }

  public static class LcmProductTypeCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
