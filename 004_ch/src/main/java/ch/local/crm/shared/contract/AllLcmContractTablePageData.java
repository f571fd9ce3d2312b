/*
 * Page data of the all-contracts page. It narrows the row type of the contract table page data,
 * and its rows add no properties of their own.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the AllLcmContract table page.
 */
public class AllLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmContractTableRowData[] getRows() {
    return (AllLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmContractTableRowData addRow() {
    return (AllLcmContractTableRowData) super.addRow();
  }

  public static class AllLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
