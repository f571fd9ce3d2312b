package ch.local.crm.shared.company;

import ch.local.crm.shared.product.AbstractLcmProductTablePageParam;

/**
 * Filter of the product table of the companies of a group structure.
 */
public class GroupStructureLcmProductTablePageParam extends AbstractLcmProductTablePageParam {
  /**
   * Adds no filter fields; all come from AbstractLcmProductTablePageParam.
   */
  private static final long serialVersionUID = 1L;
}
