/*
 * Row container of the GroupStructureLcmListing page that narrows the inherited row accessors to
 * its nested row type.
 */
package ch.local.crm.shared.listing;

/**
 * The rows of the GroupStructureLcmListing table page.
 */
public class GroupStructureLcmListingTablePageData extends AbstractLcmListingTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupStructureLcmListingTableRowData[] getRows() {
    // The array cast fails with ClassCastException if the base class built it with any other
    // element type.
    return (GroupStructureLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public GroupStructureLcmListingTableRowData addRow() {
    return (GroupStructureLcmListingTableRowData) super.addRow();
  }

  public static class GroupStructureLcmListingTableRowData extends AbstractLcmListingTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
