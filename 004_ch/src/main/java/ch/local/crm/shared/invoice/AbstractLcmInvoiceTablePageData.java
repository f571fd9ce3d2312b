package ch.local.crm.shared.invoice;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmInvoice table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmInvoiceTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmInvoiceTableRowData[] getRows() {
    // Narrows the row type for callers. The cast throws ClassCastException unless the base class
    // builds the row array with this subclass's row type.
    return (AbstractLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmInvoiceTableRowData addRow() {
    return (AbstractLcmInvoiceTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmInvoiceTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
