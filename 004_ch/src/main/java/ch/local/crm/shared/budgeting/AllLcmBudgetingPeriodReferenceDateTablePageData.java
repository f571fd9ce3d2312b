/*
 * Serves as the concrete row container of the AllLcmBudgetingPeriodReferenceDate page. It narrows
 * the row accessors to its own row class.
 */
package ch.local.crm.shared.budgeting;

/**
 * The rows of the AllLcmBudgetingPeriodReferenceDate table page.
 */
public class AllLcmBudgetingPeriodReferenceDateTablePageData extends AbstractLcmBudgetingPeriodReferenceDateTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmBudgetingPeriodReferenceDateTableRowData[] getRows() {
    return (AllLcmBudgetingPeriodReferenceDateTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmBudgetingPeriodReferenceDateTableRowData addRow() {
    return (AllLcmBudgetingPeriodReferenceDateTableRowData) super.addRow();
  }

  /**
   * Adds nothing itself; the sales Uid and the product type growth map come from the abstract row.
   */
  public static class AllLcmBudgetingPeriodReferenceDateTableRowData extends AbstractLcmBudgetingPeriodReferenceDateTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
