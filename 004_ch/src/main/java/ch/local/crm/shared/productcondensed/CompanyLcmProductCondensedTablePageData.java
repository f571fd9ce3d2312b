/*
 * Typed view of the CompanyLcmProductCondensed table page: the rows and each added row come from
 * the base class and are cast to the company row type, which adds no columns of its own.
 */
package ch.local.crm.shared.productcondensed;

/**
 * The rows of the CompanyLcmProductCondensed table page.
 */
public class CompanyLcmProductCondensedTablePageData extends AbstractLcmProductCondensedTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmProductCondensedTableRowData[] getRows() {
    return (CompanyLcmProductCondensedTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmProductCondensedTableRowData addRow() {
    return (CompanyLcmProductCondensedTableRowData) super.addRow();
  }

  public static class CompanyLcmProductCondensedTableRowData extends AbstractLcmProductCondensedTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
