/*
 * Narrows the LcmContractLcmInvoice page's rows and added rows to its own row class by casting the
 * base results, which fails if the base yields another row type.
 */
package ch.local.crm.shared.invoice;

/**
 * The rows of the LcmContractLcmInvoice table page.
 */
public class LcmContractLcmInvoiceTablePageData extends AbstractLcmInvoiceTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmContractLcmInvoiceTableRowData[] getRows() {
    return (LcmContractLcmInvoiceTableRowData[]) super.getRows();
  }

  @Override
  public LcmContractLcmInvoiceTableRowData addRow() {
    return (LcmContractLcmInvoiceTableRowData) super.addRow();
  }

  public static class LcmContractLcmInvoiceTableRowData extends AbstractLcmInvoiceTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
