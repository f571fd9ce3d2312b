/*
 * Typed page data for the precomputed customer data column table; it narrows the inherited row
 * accessors to the local row class.
 */
package ch.local.crm.shared.precomputedcustomerdata;

/**
 * Rows of the precomputed customer data column table page.
 */
public class LcmPrecomputedCustomerDataTablePageData extends AbstractLcmPrecomputedCustomerDataTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmPrecomputedCustomerDataTableRowData[] getRows() {
    // Narrows the inherited result to the local row array type, so callers read the rows without
    // casting.
    return (LcmPrecomputedCustomerDataTableRowData[]) super.getRows();
  }

  @Override
  public LcmPrecomputedCustomerDataTableRowData addRow() {
    // New rows come back as the local row type, ready to fill without a cast.
    return (LcmPrecomputedCustomerDataTableRowData) super.addRow();
  }

  /**
   * Row type of this page; it adds no columns to its abstract base.
   */
  public static class LcmPrecomputedCustomerDataTableRowData extends AbstractLcmPrecomputedCustomerDataTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
