/*
 * Typed row access for the LcmProductHistory table page. Both overrides cast the superclass
 * results to the nested row class, which declares no columns of its own.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmProductHistory table page.
 */
public class LcmProductHistoryTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductHistoryTableRowData[] getRows() {
    return (LcmProductHistoryTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductHistoryTableRowData addRow() {
    // A row of another class returned by the superclass fails here with ClassCastException.
    return (LcmProductHistoryTableRowData) super.addRow();
  }

  public static class LcmProductHistoryTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
