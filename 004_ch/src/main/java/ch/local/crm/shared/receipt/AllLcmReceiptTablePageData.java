/*
 * Typed view of the AllLcmReceipt table page: the rows and each added row from the base class are
 * cast to the row type declared here, which adds no columns.
 */
package ch.local.crm.shared.receipt;

/**
 * The rows of the AllLcmReceipt table page.
 */
public class AllLcmReceiptTablePageData extends AbstractLcmReceiptTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmReceiptTableRowData[] getRows() {
    return (AllLcmReceiptTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmReceiptTableRowData addRow() {
    return (AllLcmReceiptTableRowData) super.addRow();
  }

  public static class AllLcmReceiptTableRowData extends AbstractLcmReceiptTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
