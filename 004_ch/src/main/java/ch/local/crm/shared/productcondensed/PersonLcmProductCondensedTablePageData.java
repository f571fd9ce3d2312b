/*
 * Typed view of the PersonLcmProductCondensed table page: the rows and each added row come from
 * the base class and are cast to the person row type; the class keeps no state of its own.
 */
package ch.local.crm.shared.productcondensed;

/**
 * The rows of the PersonLcmProductCondensed table page.
 */
public class PersonLcmProductCondensedTablePageData extends AbstractLcmProductCondensedTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmProductCondensedTableRowData[] getRows() {
    return (PersonLcmProductCondensedTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmProductCondensedTableRowData addRow() {
    return (PersonLcmProductCondensedTableRowData) super.addRow();
  }

  public static class PersonLcmProductCondensedTableRowData extends AbstractLcmProductCondensedTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
