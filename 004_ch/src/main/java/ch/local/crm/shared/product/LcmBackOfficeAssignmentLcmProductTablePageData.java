package ch.local.crm.shared.product;

/**
 * The rows of the LcmBackOfficeAssignmentLcmProduct table page.
 */
public class LcmBackOfficeAssignmentLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmBackOfficeAssignmentLcmProductTableRowData[] getRows() {
    return (LcmBackOfficeAssignmentLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmBackOfficeAssignmentLcmProductTableRowData addRow() {
    return (LcmBackOfficeAssignmentLcmProductTableRowData) super.addRow();
  }

  public static class LcmBackOfficeAssignmentLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
