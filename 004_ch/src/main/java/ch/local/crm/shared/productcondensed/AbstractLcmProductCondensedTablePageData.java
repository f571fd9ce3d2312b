package ch.local.crm.shared.productcondensed;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmProductCondensed table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmProductCondensedTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmProductCondensedTableRowData[] getRows() {
    // Subclasses narrow this cast again; it only succeeds when the stored rows array has the
    // subclass row type as component type.
    return (AbstractLcmProductCondensedTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmProductCondensedTableRowData addRow() {
    return (AbstractLcmProductCondensedTableRowData) super.addRow();
  }

  /**
   * Abstract, so each page supplies its own concrete row type.
   */
  public abstract static class AbstractLcmProductCondensedTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
