package ch.local.crm.shared.listing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmListing table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmListingTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmListingTableRowData[] getRows() {
    // Narrows the return type only. The cast holds only if the array super returns was created
    // with the row type of the concrete page.
    return (AbstractLcmListingTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmListingTableRowData addRow() {
    return (AbstractLcmListingTableRowData) super.addRow();
  }

  /**
   * Common supertype of the listing rows. It declares no columns of its own.
   */
  public abstract static class AbstractLcmListingTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
