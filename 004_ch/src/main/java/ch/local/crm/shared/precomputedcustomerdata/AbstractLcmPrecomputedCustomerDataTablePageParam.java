package ch.local.crm.shared.precomputedcustomerdata;

import java.io.Serializable;

/**
 * Common parameter of the precomputed customer data column table pages.
 */
public abstract class AbstractLcmPrecomputedCustomerDataTablePageParam implements Serializable {
  /**
   * Serializable so the param can travel between client and server.
   */
  private static final long serialVersionUID = 1L;
}
