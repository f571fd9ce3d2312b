package ch.local.crm.shared.contract;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmContract table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmContractTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmContractTableRowData[] getRows() {
    // Narrowed so callers need no cast. A subclass whose rows do not extend
    // AbstractLcmContractTableRowData fails here with ClassCastException.
    return (AbstractLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmContractTableRowData addRow() {
    return (AbstractLcmContractTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmContractTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
