/*
 * Gives typed access to the rows of the LcmContractConclusionLcmContract table page: getRows and
 * addRow narrow the base class results to the nested row class, which adds no columns of its own.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the LcmContractConclusionLcmContract table page.
 */
public class LcmContractConclusionLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmContractConclusionLcmContractTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class builds its array with this row
    // class.
    return (LcmContractConclusionLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public LcmContractConclusionLcmContractTableRowData addRow() {
    return (LcmContractConclusionLcmContractTableRowData) super.addRow();
  }

  public static class LcmContractConclusionLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
