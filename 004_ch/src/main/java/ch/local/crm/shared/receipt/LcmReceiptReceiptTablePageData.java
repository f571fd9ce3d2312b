/*
 * Narrows the row type of the base page data by casting what the base getRows and addRow return.
 */
package ch.local.crm.shared.receipt;

/**
 * The rows of the LcmReceiptReceipt table page.
 */
public class LcmReceiptReceiptTablePageData extends AbstractLcmReceiptTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmReceiptReceiptTableRowData[] getRows() {
    // The array itself must have been created as LcmReceiptReceiptTableRowData[]. An array of the
    // base row type fails this cast even when every element would fit.
    return (LcmReceiptReceiptTableRowData[]) super.getRows();
  }

  @Override
  public LcmReceiptReceiptTableRowData addRow() {
    return (LcmReceiptReceiptTableRowData) super.addRow();
  }

  public static class LcmReceiptReceiptTableRowData extends AbstractLcmReceiptTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
