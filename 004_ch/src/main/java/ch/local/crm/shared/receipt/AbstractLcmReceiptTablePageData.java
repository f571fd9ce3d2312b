package ch.local.crm.shared.receipt;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmReceipt table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmReceiptTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmReceiptTableRowData[] getRows() {
    // Subclasses narrow this cast again; it only succeeds when the stored rows array has the
    // subclass row type as component type.
    return (AbstractLcmReceiptTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmReceiptTableRowData addRow() {
    return (AbstractLcmReceiptTableRowData) super.addRow();
  }

  /**
   * Abstract, so each page supplies its own concrete row type.
   */
  public abstract static class AbstractLcmReceiptTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
