/*
 * Defines a permission with a fixed name and no extra data.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import java.security.BasicPermission;

/**
 * Creating precomputed customer data columns.
 */
public class CreateLcmPrecomputedCustomerDataColumnPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmPrecomputedCustomerDataColumnPermission() {
    // All instances get the same name, so under BasicPermission any two are equal and imply each
    // other.
    super("CreateLcmPrecomputedCustomerDataColumnPermission");
  }
}
