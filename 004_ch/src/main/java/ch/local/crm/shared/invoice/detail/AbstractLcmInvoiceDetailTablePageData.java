package ch.local.crm.shared.invoice.detail;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmInvoiceDetail table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmInvoiceDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Subclasses narrow this again to their own row class; each cast holds only for rows created as
   * that class.
   */
  @Override
  public AbstractLcmInvoiceDetailTableRowData[] getRows() {
    return (AbstractLcmInvoiceDetailTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmInvoiceDetailTableRowData addRow() {
    return (AbstractLcmInvoiceDetailTableRowData) super.addRow();
  }

  /**
   * Declares no column properties, and the row subclass of LcmInvoiceLcmInvoiceDetail adds none
   * either.
   */
  public abstract static class AbstractLcmInvoiceDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
