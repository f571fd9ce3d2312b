/*
 * Narrows the LcmProductLink table page's rows to its nested row class. That class keeps only the
 * inherited product columns.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmProductLink table page.
 */
public class LcmProductLinkTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductLinkTableRowData[] getRows() {
    return (LcmProductLinkTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductLinkTableRowData addRow() {
    // The cast throws ClassCastException for any row that is not of this class.
    return (LcmProductLinkTableRowData) super.addRow();
  }

  public static class LcmProductLinkTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
