/*
 * Narrows the shared collection table page data to its own row type, so callers get typed rows
 * without casting.
 */
package ch.local.crm.shared.collection;

/**
 * The rows of the LcmInvoiceLcmCollection table page.
 */
public class LcmInvoiceLcmCollectionTablePageData extends AbstractLcmCollectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmInvoiceLcmCollectionTableRowData[] getRows() {
    // The cast succeeds only if the parent builds its row array with this row type. Otherwise it
    // throws ClassCastException.
    return (LcmInvoiceLcmCollectionTableRowData[]) super.getRows();
  }

  @Override
  public LcmInvoiceLcmCollectionTableRowData addRow() {
    return (LcmInvoiceLcmCollectionTableRowData) super.addRow();
  }

  public static class LcmInvoiceLcmCollectionTableRowData extends AbstractLcmCollectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
