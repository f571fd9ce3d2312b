/*
 * Row container of the CompanyLcmCollection page. getRows and addRow narrow the base results to
 * CompanyLcmCollectionTableRowData, which adds no properties, so its values live in the base row
 * data.
 */
package ch.local.crm.shared.collection;

/**
 * The rows of the CompanyLcmCollection table page.
 */
public class CompanyLcmCollectionTablePageData extends AbstractLcmCollectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmCollectionTableRowData[] getRows() {
    return (CompanyLcmCollectionTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmCollectionTableRowData addRow() {
    return (CompanyLcmCollectionTableRowData) super.addRow();
  }

  public static class CompanyLcmCollectionTableRowData extends AbstractLcmCollectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
