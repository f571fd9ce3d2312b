/*
 * Gives typed access to the rows of the LcmInvoiceLcmContract table page by narrowing the base
 * class results to the nested row class.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the LcmInvoiceLcmContract table page.
 */
public class LcmInvoiceLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmInvoiceLcmContractTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class creates this row class's array.
    return (LcmInvoiceLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public LcmInvoiceLcmContractTableRowData addRow() {
    return (LcmInvoiceLcmContractTableRowData) super.addRow();
  }

  public static class LcmInvoiceLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
