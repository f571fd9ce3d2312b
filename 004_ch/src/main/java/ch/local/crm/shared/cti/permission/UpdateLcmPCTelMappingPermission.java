/*
 * Permission to change a pc / phone mapping; its name is fixed, and BasicPermission compares
 * permissions by that name.
 */
package ch.local.crm.shared.cti.permission;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Changing a pc / phone mapping.
 */
public class UpdateLcmPCTelMappingPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmPCTelMappingPermission(Uid partitionUid) {
    super("UpdateLcmPCTelMappingPermission");
  }
}
