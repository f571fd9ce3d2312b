/*
 * Narrows the LcmReceiptLcmInvoice page's rows and added rows to its own row class by casting what
 * the base returns, which fails if the base yields another row type.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the LcmReceiptLcmInvoice table page.
 */
public class LcmReceiptLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmReceiptLcmInvoiceTableRowData[] getRows() {
    return (LcmReceiptLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public LcmReceiptLcmInvoiceTableRowData addRow() {
    return (LcmReceiptLcmInvoiceTableRowData) super.addRow();
  }

  public static class LcmReceiptLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
