/*
 * Gives typed access to the rows of the PersonLcmContract table page by narrowing the base class
 * results to the nested row class.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the PersonLcmContract table page.
 */
public class PersonLcmContractTablePageData extends AbstractLcmContractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonLcmContractTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class creates this row class's array.
    return (PersonLcmContractTableRowData[]) super.getRows();
  }

  @Override
  public PersonLcmContractTableRowData addRow() {
    return (PersonLcmContractTableRowData) super.addRow();
  }

  public static class PersonLcmContractTableRowData extends AbstractLcmContractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
