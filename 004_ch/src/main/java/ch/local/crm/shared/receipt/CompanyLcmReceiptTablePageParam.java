package ch.local.crm.shared.receipt;

/**
 * Parameter of the CompanyLcmReceipt table page.
 */
public class CompanyLcmReceiptTablePageParam extends AbstractLcmReceiptTablePageParam {
  /**
   * No fields of its own; the type selects getCompanyLcmReceiptTableData.
   */
  private static final long serialVersionUID = 1L;
}
