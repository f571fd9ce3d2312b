package ch.local.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.common.security.IPermissionLevel;

/**
 * The local permission levels beside none (0), own (10) and all (100).
 */
public interface ILcmPermissionLevel extends IPermissionLevel {

  /**
   * Items of the user's own organisational unit (sales structure node) and of the users he
   * substitutes.
   */
  IPermissionLevel OWN_OU = IPermissionLevel.PermissionLevel.of(30);
}
