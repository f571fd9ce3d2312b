package ch.local.crm.shared.product;

/**
 * Parameter of the CompanyLcmProduct table page.
 */
public class CompanyLcmProductTablePageParam extends AbstractLcmProductTablePageParam {
  /**
   * Adds no fields of its own; all filters are inherited.
   */
  private static final long serialVersionUID = 1L;
}
