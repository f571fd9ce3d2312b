package ch.local.crm.shared.productcondensed;

/**
 * Parameter of the PersonLcmProductCondensed table page.
 */
public class PersonLcmProductCondensedTablePageParam extends AbstractLcmProductCondensedTablePageParam {
  /**
   * No fields of its own; the type selects getPersonLcmProductCondensedTableData.
   */
  private static final long serialVersionUID = 1L;
}
