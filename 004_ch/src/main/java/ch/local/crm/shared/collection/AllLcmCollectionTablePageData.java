/*
 * Row container of the AllLcmCollection page. getRows and addRow narrow the base results to
 * AllLcmCollectionTableRowData, which adds no properties, so its values live in the base row data.
 */
package ch.local.crm.shared.collection;

/**
 * The rows of the AllLcmCollection table page.
 */
public class AllLcmCollectionTablePageData extends AbstractLcmCollectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmCollectionTableRowData[] getRows() {
    return (AllLcmCollectionTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmCollectionTableRowData addRow() {
    return (AllLcmCollectionTableRowData) super.addRow();
  }

  public static class AllLcmCollectionTableRowData extends AbstractLcmCollectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
