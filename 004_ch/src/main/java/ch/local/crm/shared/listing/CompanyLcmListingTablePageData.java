/*
 * Row container of the CompanyLcmListing page that narrows the inherited row accessors to its
 * nested row type.
 */
package ch.local.crm.shared.listing;

/**
 * The rows of the CompanyLcmListing table page.
 */
public class CompanyLcmListingTablePageData extends AbstractLcmListingTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmListingTableRowData[] getRows() {
    return (CompanyLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmListingTableRowData addRow() {
    // The cast holds only if the base class creates rows of the nested row class.
    return (CompanyLcmListingTableRowData) super.addRow();
  }

  public static class CompanyLcmListingTableRowData extends AbstractLcmListingTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
