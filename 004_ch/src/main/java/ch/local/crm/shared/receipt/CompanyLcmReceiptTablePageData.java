/*
 * Typed view of the CompanyLcmReceipt table page: the base class's rows and each new row are cast
 * to the company row type, which adds no columns of its own.
 */
package ch.local.crm.shared.receipt;

/**
 * The rows of the CompanyLcmReceipt table page.
 */
public class CompanyLcmReceiptTablePageData extends AbstractLcmReceiptTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmReceiptTableRowData[] getRows() {
    return (CompanyLcmReceiptTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmReceiptTableRowData addRow() {
    return (CompanyLcmReceiptTableRowData) super.addRow();
  }

  public static class CompanyLcmReceiptTableRowData extends AbstractLcmReceiptTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
