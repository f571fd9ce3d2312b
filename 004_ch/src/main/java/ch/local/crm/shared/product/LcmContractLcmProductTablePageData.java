/*
 * Gives the LcmContractLcmProduct table page typed rows: both overrides narrow what the superclass
 * returns to the nested row class. That row class adds nothing to the inherited product row
 * values.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmContractLcmProduct table page.
 */
public class LcmContractLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmContractLcmProductTableRowData[] getRows() {
    // The cast throws ClassCastException unless the superclass built an array whose element type
    // is this row class.
    return (LcmContractLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmContractLcmProductTableRowData addRow() {
    return (LcmContractLcmProductTableRowData) super.addRow();
  }

  public static class LcmContractLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
