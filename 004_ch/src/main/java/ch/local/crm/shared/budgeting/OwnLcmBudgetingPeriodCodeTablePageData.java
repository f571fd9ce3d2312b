package ch.local.crm.shared.budgeting;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the OwnLcmBudgetingPeriodCode table page. Columns without a property of their own are kept as custom
 * column values of the rows.
 */
public class OwnLcmBudgetingPeriodCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnLcmBudgetingPeriodCodeTableRowData[] getRows() {
    // The cast assumes every row is of the nested row type; any other row would throw
    // ClassCastException here.
    return (OwnLcmBudgetingPeriodCodeTableRowData[]) super.getRows();
  }

  @Override
  public OwnLcmBudgetingPeriodCodeTableRowData addRow() {
    return (OwnLcmBudgetingPeriodCodeTableRowData) super.addRow();
  }

  public static class OwnLcmBudgetingPeriodCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
