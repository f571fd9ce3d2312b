package ch.local.crm.shared.precomputedcustomerdata;

/**
 * Parameter of the precomputed customer data column table page.
 */
public class LcmPrecomputedCustomerDataTablePageParam extends AbstractLcmPrecomputedCustomerDataTablePageParam {
  /**
   * No fields of its own; the page parameter is entirely inherited.
   */
  private static final long serialVersionUID = 1L;
}
