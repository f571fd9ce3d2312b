package ch.local.crm.shared.budgeting;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the LcmBudgetingPeriodCode table page. Columns without a property of their own are kept as custom
 * column values of the rows.
 */
public class LcmBudgetingPeriodCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmBudgetingPeriodCodeTableRowData[] getRows() {
    // The cast holds only if the rows array was created with the nested row type below.
    return (LcmBudgetingPeriodCodeTableRowData[]) super.getRows();
  }

  @Override
  public LcmBudgetingPeriodCodeTableRowData addRow() {
    return (LcmBudgetingPeriodCodeTableRowData) super.addRow();
  }

  /**
   * The row defines no properties, so every cell is a custom column value.
   */
  public static class LcmBudgetingPeriodCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
