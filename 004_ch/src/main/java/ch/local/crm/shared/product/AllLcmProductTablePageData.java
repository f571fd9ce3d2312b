/*
 * Narrows the rows of the product table page base to AllLcmProductTableRowData, which adds no
 * fields; each cast succeeds only if the base holds and creates rows of that class.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the AllLcmProduct table page.
 */
public class AllLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmProductTableRowData[] getRows() {
    return (AllLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmProductTableRowData addRow() {
    return (AllLcmProductTableRowData) super.addRow();
  }

  public static class AllLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
