/*
 * Row container of the AllLcmListing page that narrows the inherited row accessors to its own row
 * type.
 */
package ch.local.crm.shared.listing;

/**
 * The rows of the AllLcmListing table page.
 */
public class AllLcmListingTablePageData extends AbstractLcmListingTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmListingTableRowData[] getRows() {
    // This throws ClassCastException unless the base class built the array with this row type.
    return (AllLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmListingTableRowData addRow() {
    return (AllLcmListingTableRowData) super.addRow();
  }

  public static class AllLcmListingTableRowData extends AbstractLcmListingTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
