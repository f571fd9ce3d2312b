/*
 * Typed view of the LcmInvoiceLcmReceipt table page: the base class's rows and each new row are
 * cast to the invoice row type, which adds no columns.
 */
package ch.local.crm.shared.receipt;

/**
 * The rows of the LcmInvoiceLcmReceipt table page.
 */
public class LcmInvoiceLcmReceiptTablePageData extends AbstractLcmReceiptTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmInvoiceLcmReceiptTableRowData[] getRows() {
    return (LcmInvoiceLcmReceiptTableRowData[]) super.getRows();
  }

  @Override
  public LcmInvoiceLcmReceiptTableRowData addRow() {
    return (LcmInvoiceLcmReceiptTableRowData) super.addRow();
  }

  public static class LcmInvoiceLcmReceiptTableRowData extends AbstractLcmReceiptTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
