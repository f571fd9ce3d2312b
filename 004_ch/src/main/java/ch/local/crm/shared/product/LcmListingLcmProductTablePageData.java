/*
 * Typed row container of the LcmListingLcmProduct table page. getRows and addRow cast the
 * inherited results to the nested row class, which keeps only the inherited product columns.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmListingLcmProduct table page.
 */
public class LcmListingLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmListingLcmProductTableRowData[] getRows() {
    return (LcmListingLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmListingLcmProductTableRowData addRow() {
    // A row of any other class returned by the superclass fails here with ClassCastException.
    return (LcmListingLcmProductTableRowData) super.addRow();
  }

  public static class LcmListingLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
