package ch.local.crm.shared.productcondensed;

/**
 * Parameter of the LcmListingLcmProductCondensed table page.
 */
public class LcmListingLcmProductCondensedTablePageParam extends AbstractLcmProductCondensedTablePageParam {
  /**
   * No fields of its own; the type selects getLcmListingLcmProductCondensedTableData.
   */
  private static final long serialVersionUID = 1L;
}
