/*
 * Named Java permission that controls reading precomputed customer data column definitions.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import java.security.BasicPermission;

/**
 * Reading precomputed customer data column definitions.
 */
public class ReadLcmPrecomputedCustomerDataColumnPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmPrecomputedCustomerDataColumnPermission() {
    // The permission name is the class's simple name as a literal string.
    super("ReadLcmPrecomputedCustomerDataColumnPermission");
  }
}
