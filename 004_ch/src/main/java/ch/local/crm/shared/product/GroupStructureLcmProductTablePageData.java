/*
 * Narrows the rows of the product table page base to GroupStructureLcmProductTableRowData, which
 * adds no fields; each cast succeeds only if the base holds and creates rows of that class, as
 * with the other product pages.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the GroupStructureLcmProduct table page.
 */
public class GroupStructureLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupStructureLcmProductTableRowData[] getRows() {
    return (GroupStructureLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public GroupStructureLcmProductTableRowData addRow() {
    return (GroupStructureLcmProductTableRowData) super.addRow();
  }

  public static class GroupStructureLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
