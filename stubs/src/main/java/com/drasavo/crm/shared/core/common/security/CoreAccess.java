// Stand-in for the host platform's CoreAccess: permission checks and permission levels of the current user.
package com.drasavo.crm.shared.core.common.security;

import java.security.Permission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public final class CoreAccess {

  private CoreAccess() {
  }

  public static boolean check(Permission p) {
    return ACCESS.check(p);
  }

  /**
   * Whether the current user holds the permission at any level in the partition.
   */
  public static boolean quickCheck(Class<? extends Permission> permissionClass, Uid partitionUid) {
    return getLevel(permissionClass, partitionUid) != IPermissionLevel.NONE;
  }

  public static IPermissionLevel getLevel(Class<? extends Permission> permissionClass, Uid partitionUid) {
    return getLevel(permissionClass.getName(), partitionUid);
  }

  /**
   * The level of the current user for the permission (NONE when no level service is registered).
   */
  public static IPermissionLevel getLevel(String permissionName, Uid partitionUid) {
    IPermissionLevelService s = SERVICES.getService(IPermissionLevelService.class);
    if (s == null) {
      return IPermissionLevel.NONE;
    }
    try {
      return IPermissionLevel.PermissionLevel.of(s.getPermissionLevel(permissionName, partitionUid));
    }
    catch (ProcessingException e) {
      return IPermissionLevel.NONE;
    }
  }

  /**
   * The partition an item belongs to; this server keeps all items in the current partition.
   */
  public static Uid getPartitionUid(Object itemKey) {
    return PartitionUid.get();
  }
}
