/*
 * Narrows the LcmCollectionLcmInvoice page's rows and added rows to its own row class by casting
 * the base results; the nested row class adds no properties of its own.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the LcmCollectionLcmInvoice table page.
 */
public class LcmCollectionLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCollectionLcmInvoiceTableRowData[] getRows() {
    // Throws ClassCastException unless the runtime array's component type is this row class.
    return (LcmCollectionLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public LcmCollectionLcmInvoiceTableRowData addRow() {
    return (LcmCollectionLcmInvoiceTableRowData) super.addRow();
  }

  public static class LcmCollectionLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
