/*
 * Gives typed access to the rows of the OwnLcmContractConclusion table page. It builds on the
 * conclusion base class and narrows getRows and addRow to the nested row class.
 */
package ch.local.crm.shared.contract;

/**
 * The rows of the OwnLcmContractConclusion table page.
 */
public class OwnLcmContractConclusionTablePageData extends AbstractLcmContractConclusionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnLcmContractConclusionTableRowData[] getRows() {
    // This cast throws ClassCastException unless the base class creates this row class's array.
    return (OwnLcmContractConclusionTableRowData[]) super.getRows();
  }

  @Override
  public OwnLcmContractConclusionTableRowData addRow() {
    return (OwnLcmContractConclusionTableRowData) super.addRow();
  }

  public static class OwnLcmContractConclusionTableRowData extends AbstractLcmContractConclusionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
