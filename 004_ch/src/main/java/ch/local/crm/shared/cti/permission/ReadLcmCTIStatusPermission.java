/*
 * Permission to read the CTI status relevance table; its name is fixed, and BasicPermission
 * compares permissions by that name.
 */
package ch.local.crm.shared.cti.permission;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the CTI status relevance table.
 */
public class ReadLcmCTIStatusPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmCTIStatusPermission(Uid partitionUid) {
    super("ReadLcmCTIStatusPermission");
  }
}
