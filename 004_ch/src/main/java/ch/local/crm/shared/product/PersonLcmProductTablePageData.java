/*
 * Typed view of the PersonLcmProduct table page: the overrides return the base class's rows, and
 * each new row, cast to the person row type.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the PersonLcmProduct table page.
 */
public class PersonLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmProductTableRowData[] getRows() {
    // Throws ClassCastException unless the base holds its rows in an array of this row type.
    return (PersonLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmProductTableRowData addRow() {
    return (PersonLcmProductTableRowData) super.addRow();
  }

  public static class PersonLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
