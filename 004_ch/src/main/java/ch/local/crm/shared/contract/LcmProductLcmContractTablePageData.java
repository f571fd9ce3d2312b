/*
 * Gives typed access to the rows of the LcmProductLcmContract table page by narrowing the base
 * class results to the nested row class.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the LcmProductLcmContract table page.
 */
public class LcmProductLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductLcmContractTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class creates this row class's array.
    return (LcmProductLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductLcmContractTableRowData addRow() {
    return (LcmProductLcmContractTableRowData) super.addRow();
  }

  public static class LcmProductLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
