// Stand-in for the framework's ACCESS: permission checks through the registered IAccessControlService (denied when none is registered).
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permission;

import org.eclipse.scout.service.SERVICES;

public final class ACCESS {

  private ACCESS() {
  }

  public static boolean check(Permission p) {
    IAccessControlService s = SERVICES.getService(IAccessControlService.class);
    return s != null && p != null && s.checkPermission(p);
  }
}
