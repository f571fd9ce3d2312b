/*
 * Typed view of the LcmCollectionLcmReceipt table page: the rows and each added row from the base
 * class are cast to the collection row type declared here, which adds no columns.
 */
package ch.local.crm.shared.receipt;

/**
 * The rows of the LcmCollectionLcmReceipt table page.
 */
public class LcmCollectionLcmReceiptTablePageData extends AbstractLcmReceiptTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCollectionLcmReceiptTableRowData[] getRows() {
    return (LcmCollectionLcmReceiptTableRowData[]) super.getRows();
  }

  @Override
  public LcmCollectionLcmReceiptTableRowData addRow() {
    return (LcmCollectionLcmReceiptTableRowData) super.addRow();
  }

  public static class LcmCollectionLcmReceiptTableRowData extends AbstractLcmReceiptTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
