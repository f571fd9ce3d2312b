/*
 * Narrows the CompanyLcmInvoice page's rows to its own row class by casting what the base returns,
 * which throws ClassCastException if the base hands back another row type.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the CompanyLcmInvoice table page.
 */
public class CompanyLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmInvoiceTableRowData[] getRows() {
    return (CompanyLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmInvoiceTableRowData addRow() {
    return (CompanyLcmInvoiceTableRowData) super.addRow();
  }

  public static class CompanyLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
