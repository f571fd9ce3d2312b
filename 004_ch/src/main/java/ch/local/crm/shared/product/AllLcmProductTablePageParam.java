package ch.local.crm.shared.product;

/**
 * Parameter of the AllLcmProduct table page.
 */
public class AllLcmProductTablePageParam extends AbstractLcmProductTablePageParam {
  /**
   * Adds no fields; every filter comes from the abstract base param.
   */
  private static final long serialVersionUID = 1L;
}
