/*
 * Permission to create a pc / phone mapping; its name is fixed, and BasicPermission compares
 * permissions by that name.
 */
package ch.local.crm.shared.cti.permission;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Creating a pc / phone mapping.
 */
public class CreateLcmPCTelMappingPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmPCTelMappingPermission(Uid partitionUid) {
    super("CreateLcmPCTelMappingPermission");
  }
}
