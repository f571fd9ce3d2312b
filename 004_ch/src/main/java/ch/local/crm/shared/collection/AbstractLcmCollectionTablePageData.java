package ch.local.crm.shared.collection;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmCollection table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmCollectionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmCollectionTableRowData[] getRows() {
    // Subclasses narrow the cast again, so their rows must extend
    // AbstractLcmCollectionTableRowData or the cast throws.
    return (AbstractLcmCollectionTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmCollectionTableRowData addRow() {
    return (AbstractLcmCollectionTableRowData) super.addRow();
  }

  /**
   * Abstract, so each page supplies its own row class extending this one.
   */
  public abstract static class AbstractLcmCollectionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
