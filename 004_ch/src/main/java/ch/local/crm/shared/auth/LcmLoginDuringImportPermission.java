package ch.local.crm.shared.auth;

import java.security.BasicPermission;

/**
 * Logging in during the daily no-login window (the users holding it are the privileged users).
 */
public class LcmLoginDuringImportPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public LcmLoginDuringImportPermission() {
    // Fixed name with no target; BasicPermission grants it by class and name alone.
    super("LcmLoginDuringImportPermission");
  }
}
