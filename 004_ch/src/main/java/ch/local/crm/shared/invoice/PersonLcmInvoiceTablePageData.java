/*
 * Narrows the PersonLcmInvoice page's rows and added rows to its own row class by casting the base
 * results; the nested row class adds no properties.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the PersonLcmInvoice table page.
 */
public class PersonLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmInvoiceTableRowData[] getRows() {
    return (PersonLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmInvoiceTableRowData addRow() {
    return (PersonLcmInvoiceTableRowData) super.addRow();
  }

  public static class PersonLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
