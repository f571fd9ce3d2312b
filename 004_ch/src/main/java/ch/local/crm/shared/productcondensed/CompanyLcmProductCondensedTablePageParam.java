package ch.local.crm.shared.productcondensed;

/**
 * Parameter of the CompanyLcmProductCondensed table page.
 */
public class CompanyLcmProductCondensedTablePageParam extends AbstractLcmProductCondensedTablePageParam {
  /**
   * No fields of its own; the type selects getCompanyLcmProductCondensedTableData.
   */
  private static final long serialVersionUID = 1L;
}
