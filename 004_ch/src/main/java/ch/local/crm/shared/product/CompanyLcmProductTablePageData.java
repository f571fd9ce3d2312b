/*
 * Narrows the rows of the product table page base to CompanyLcmProductTableRowData, which adds no
 * fields of its own; each cast succeeds only if the base holds and creates rows of that class.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the CompanyLcmProduct table page.
 */
public class CompanyLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmProductTableRowData[] getRows() {
    return (CompanyLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmProductTableRowData addRow() {
    return (CompanyLcmProductTableRowData) super.addRow();
  }

  public static class CompanyLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
