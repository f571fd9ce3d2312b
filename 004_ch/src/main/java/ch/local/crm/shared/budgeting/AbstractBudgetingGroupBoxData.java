package ch.local.crm.shared.budgeting;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The budgeting box of a customer.
 */
public abstract class AbstractBudgetingGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public BudgetingTable getBudgetingTable() {
    // The table is held under its nested class. The rows define no properties, so every cell is a
    // custom column value.
    return getFieldByClass(BudgetingTable.class);
  }

  /**
   * The budgeting values of the customer. The columns are kept as custom column values of the rows.
   */
  public static class BudgetingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    public static class BudgetingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
}
