/*
 * Narrows the rows and added rows of the AllLcmInvoice page to its own row class by casting the
 * base results; the nested row class adds no properties to the invoice base row.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the AllLcmInvoice table page.
 */
public class AllLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLcmInvoiceTableRowData[] getRows() {
    // An array cast needs an array whose runtime component type is this row class.
    return (AllLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public AllLcmInvoiceTableRowData addRow() {
    return (AllLcmInvoiceTableRowData) super.addRow();
  }

  public static class AllLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
