/*
 * Typed table data of the LcmProductLcmListing page: both overrides narrow the base class's rows
 * to the nested row class, which adds nothing to the base row.
 */
package ch.local.crm.shared.listing;

/**
 * The rows of the LcmProductLcmListing table page.
 */
public class LcmProductLcmListingTablePageData extends AbstractLcmListingTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductLcmListingTableRowData[] getRows() {
    // The array cast succeeds only if the base class created an array of this row class; otherwise
    // it throws ClassCastException.
    return (LcmProductLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductLcmListingTableRowData addRow() {
    return (LcmProductLcmListingTableRowData) super.addRow();
  }

  public static class LcmProductLcmListingTableRowData extends AbstractLcmListingTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
