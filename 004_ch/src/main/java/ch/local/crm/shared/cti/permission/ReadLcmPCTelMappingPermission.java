package ch.local.crm.shared.cti.permission;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the pc / phone mappings of the CTI agents.
 */
public class ReadLcmPCTelMappingPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmPCTelMappingPermission(Uid partitionUid) {
    // Every instance gets this same name, so each implies the others.
    super("ReadLcmPCTelMappingPermission");
  }
}
