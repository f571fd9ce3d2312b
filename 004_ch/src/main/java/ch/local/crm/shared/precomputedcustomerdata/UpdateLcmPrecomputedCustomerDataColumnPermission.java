package ch.local.crm.shared.precomputedcustomerdata;

import java.security.BasicPermission;

/**
 * Changing, deleting, activating and deactivating precomputed customer data columns.
 */
public class UpdateLcmPrecomputedCustomerDataColumnPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmPrecomputedCustomerDataColumnPermission() {
    // The name is a fixed string, so renaming the class does not change the granted name.
    super("UpdateLcmPrecomputedCustomerDataColumnPermission");
  }
}
