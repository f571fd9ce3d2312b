package ch.local.crm.shared.sales;

import java.security.BasicPermission;

/**
 * Changing the sales structure and the sales responsibilities.
 */
public class UpdateStructureSalesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateStructureSalesPermission() {
    // The name is fixed, so any two instances imply each other.
    super("UpdateStructureSalesPermission");
  }
}
