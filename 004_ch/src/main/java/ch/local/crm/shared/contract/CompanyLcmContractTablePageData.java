/*
 * Page data of the company contract page. getRows and addRow are narrowed to its own row type,
 * which adds nothing to the base contract row.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the CompanyLcmContract table page.
 */
public class CompanyLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyLcmContractTableRowData[] getRows() {
    return (CompanyLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public CompanyLcmContractTableRowData addRow() {
    return (CompanyLcmContractTableRowData) super.addRow();
  }

  public static class CompanyLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
