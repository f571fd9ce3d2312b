/*
 * Permission to change whether a CTI status is relevant; its name is fixed, and BasicPermission
 * compares permissions by that name.
 */
package ch.local.crm.shared.cti.permission;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing whether a CTI status is relevant.
 */
public class UpdateLcmCTIStatusPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmCTIStatusPermission(Uid partitionUid) {
    super("UpdateLcmCTIStatusPermission");
  }
}
