/*
 * Gives typed access to the rows of the OwnLcmContract table page by narrowing the base class
 * results to the nested row class.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the OwnLcmContract table page.
 */
public class OwnLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnLcmContractTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class creates this row class's array.
    return (OwnLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public OwnLcmContractTableRowData addRow() {
    return (OwnLcmContractTableRowData) super.addRow();
  }

  public static class OwnLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
