package ch.local.crm.shared.budgeting;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmBudgetingPeriodProductType table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmBudgetingPeriodProductTypeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmBudgetingPeriodProductTypeTableRowData[] getRows() {
    // The cast holds only if the rows array was created with the concrete subclass's row type.
    // Otherwise it throws ClassCastException.
    return (AbstractLcmBudgetingPeriodProductTypeTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmBudgetingPeriodProductTypeTableRowData addRow() {
    // The same rule applies to new rows: a subclass must supply its own row type.
    return (AbstractLcmBudgetingPeriodProductTypeTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmBudgetingPeriodProductTypeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
