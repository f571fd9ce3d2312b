/*
 * Narrows the GroupStructureLcmInvoice page's rows and added rows to its own row class by casting
 * the base results; the nested row class adds nothing to the invoice base row.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the GroupStructureLcmInvoice table page.
 */
public class GroupStructureLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupStructureLcmInvoiceTableRowData[] getRows() {
    // Fails if the runtime array is of the base row type, even when every element would fit.
    return (GroupStructureLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public GroupStructureLcmInvoiceTableRowData addRow() {
    return (GroupStructureLcmInvoiceTableRowData) super.addRow();
  }

  public static class GroupStructureLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
