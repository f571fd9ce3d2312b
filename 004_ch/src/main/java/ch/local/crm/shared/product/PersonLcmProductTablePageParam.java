package ch.local.crm.shared.product;

/**
 * Parameter of the PersonLcmProduct table page.
 */
public class PersonLcmProductTablePageParam extends AbstractLcmProductTablePageParam {
  /**
   * Adds no fields of its own; everything comes from the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
