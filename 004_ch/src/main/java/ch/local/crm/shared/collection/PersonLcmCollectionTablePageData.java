/*
 * Narrows the shared collection table page data to its own row type, so callers get typed rows.
 */
package ch.local.crm.shared.collection;

/**
 * The rows of the PersonLcmCollection table page.
 */
public class PersonLcmCollectionTablePageData extends AbstractLcmCollectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmCollectionTableRowData[] getRows() {
    // Succeeds only if the parent creates the row array with this row type. Otherwise the cast
    // throws.
    return (PersonLcmCollectionTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmCollectionTableRowData addRow() {
    return (PersonLcmCollectionTableRowData) super.addRow();
  }

  public static class PersonLcmCollectionTableRowData extends AbstractLcmCollectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
