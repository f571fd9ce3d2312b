/*
 * Narrows the rows of the LcmProductCondensedLcmProduct table page to its own row class. The row
 * class extends the shared product row data and declares no columns of its own.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmProductCondensedLcmProduct table page.
 */
public class LcmProductCondensedLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmProductCondensedLcmProductTableRowData[] getRows() {
    // Throws ClassCastException if the superclass hands back an array of another element type.
    return (LcmProductCondensedLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmProductCondensedLcmProductTableRowData addRow() {
    return (LcmProductCondensedLcmProductTableRowData) super.addRow();
  }

  public static class LcmProductCondensedLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
