/*
 * Narrows the inherited getRows and addRow to LcmInvoiceLcmInvoiceDetailTableRowData by casting
 * what the base class returns; the nested row class adds no fields to its base.
 */
package ch.local.crm.shared.invoice.detail;

/**
 * The rows of the LcmInvoiceLcmInvoiceDetail table page.
 */
public class LcmInvoiceLcmInvoiceDetailTablePageData extends AbstractLcmInvoiceDetailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmInvoiceLcmInvoiceDetailTableRowData[] getRows() {
    // Throws ClassCastException unless the array the base returns has this row type, or a subtype,
    // as its runtime type.
    return (LcmInvoiceLcmInvoiceDetailTableRowData[]) super.getRows();
  }

  @Override
  public LcmInvoiceLcmInvoiceDetailTableRowData addRow() {
    return (LcmInvoiceLcmInvoiceDetailTableRowData) super.addRow();
  }

  public static class LcmInvoiceLcmInvoiceDetailTableRowData extends AbstractLcmInvoiceDetailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
