/*
 * Global permission under a fixed name; it takes no company, so it grants locking for all of them.
 */
package ch.local.crm.shared.company;

import java.security.BasicPermission;

/**
 * Locking and unlocking companies.
 */
public class UpdateLcmCompanyLockPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmCompanyLockPermission() {
    super("UpdateLcmCompanyLockPermission");
  }
}
