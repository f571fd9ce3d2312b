package ch.local.crm.shared.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmProduct table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmProductTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmProductTableRowData[] getRows() {
    // The cast succeeds only when the base holds an array of this row type; otherwise it throws
    // ClassCastException, and each subclass narrows it again.
    return (AbstractLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmProductTableRowData addRow() {
    return (AbstractLcmProductTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmProductTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
