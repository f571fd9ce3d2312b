/*
 * Typed table data of the PersonLcmListing page: both overrides narrow the base class's rows to
 * the nested row class, which adds nothing to the base row.
 */
package ch.local.crm.shared.listing;

/**
 * The rows of the PersonLcmListing table page.
 */
public class PersonLcmListingTablePageData extends AbstractLcmListingTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmListingTableRowData[] getRows() {
    // Throws ClassCastException unless the base class built its array with this row class.
    return (PersonLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmListingTableRowData addRow() {
    return (PersonLcmListingTableRowData) super.addRow();
  }

  public static class PersonLcmListingTableRowData extends AbstractLcmListingTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
