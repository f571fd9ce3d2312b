/*
 * Serves as the concrete row container of the AllLcmBudgetingPeriodProductType page. It narrows
 * the inherited row accessors once more to its own row class.
 */
package ch.local.crm.shared.budgeting;

/**
 * The rows of the AllLcmBudgetingPeriodProductType table page.
 */
public class AllLcmBudgetingPeriodProductTypeTablePageData extends AbstractLcmBudgetingPeriodProductTypeTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The second narrowing holds only because addRow creates rows of the concrete row class declared
   * below.
   */
  @Override
  public AllLcmBudgetingPeriodProductTypeTableRowData[] getRows() {
    return (AllLcmBudgetingPeriodProductTypeTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmBudgetingPeriodProductTypeTableRowData addRow() {
    return (AllLcmBudgetingPeriodProductTypeTableRowData) super.addRow();
  }

  public static class AllLcmBudgetingPeriodProductTypeTableRowData extends AbstractLcmBudgetingPeriodProductTypeTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
