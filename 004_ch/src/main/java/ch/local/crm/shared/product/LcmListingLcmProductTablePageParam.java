package ch.local.crm.shared.product;

/**
 * Parameter of the LcmListingLcmProduct table page.
 */
public class LcmListingLcmProductTablePageParam extends AbstractLcmProductTablePageParam {
  /**
   * Adds no fields of its own; every parameter comes from AbstractLcmProductTablePageParam.
   */
  private static final long serialVersionUID = 1L;
}
