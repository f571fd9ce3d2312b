// Stand-in for the host platform's CorePermissionCollection: the permissions one user holds, by permission name with their level.
package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

public class CorePermissionCollection implements Serializable {
  private static final long serialVersionUID = 1L;

  /** Name that grants every permission. */
  public static final String ALL_PERMISSIONS = "*";

  private final Map<String, Integer> m_levels = new HashMap<String, Integer>();

  /**
   * Grants the permission (by its name, simple class name or class name) with the level; the highest level of a name wins.
   */
  public void add(String permissionName, int level) {
    Integer old = m_levels.get(permissionName);
    m_levels.put(permissionName, old == null ? level : Math.max(old, level));
  }

  /**
   * Whether the permission is granted with a level above none: by its name, its class (simple or full name) or '*'.
   */
  public boolean implies(Permission p) {
    if (p == null) {
      return false;
    }
    for (String name : new String[]{p.getName(), p.getClass().getSimpleName(), p.getClass().getName(), ALL_PERMISSIONS}) {
      Integer level = m_levels.get(name);
      if (level != null && level > 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "CorePermissionCollection" + m_levels;
  }
}
