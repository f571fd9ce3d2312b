package ch.local.crm.shared.directory.distributionarea;

import java.io.Serializable;

/**
 * Parameter of the customer base table page.
 */
public class LcmCustomerBaseTablePageParam implements Serializable {
  /**
   * It holds no fields, so every instance carries the same empty state.
   */
  private static final long serialVersionUID = 1L;
}
