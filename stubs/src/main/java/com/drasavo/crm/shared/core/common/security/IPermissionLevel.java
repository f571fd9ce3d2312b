// Stand-in for the host platform's permission level: how far a permission reaches (none, own items, all items).
package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;

public interface IPermissionLevel extends Serializable {

  IPermissionLevel NONE = new PermissionLevel(0);
  IPermissionLevel OWN = new PermissionLevel(10);
  IPermissionLevel ALL = new PermissionLevel(100);

  int getValue();

  final class PermissionLevel implements IPermissionLevel {
    private static final long serialVersionUID = 1L;
    private static final java.util.Map<Integer, IPermissionLevel> LEVELS = new java.util.concurrent.ConcurrentHashMap<Integer, IPermissionLevel>();
    private final int m_value;

    private PermissionLevel(int value) {
      m_value = value;
    }

    @Override
    public int getValue() {
      return m_value;
    }

    /**
     * The one level instance of the number (NONE, OWN, ALL for 0, 10, 100; others such as 30 are
     * created once), so levels compare with ==.
     */
    public static IPermissionLevel of(int value) {
      if (value == 0) {
        return NONE;
      }
      if (value == 10) {
        return OWN;
      }
      if (value == 100) {
        return ALL;
      }
      return LEVELS.computeIfAbsent(value, PermissionLevel::new);
    }

    private Object readResolve() {
      return of(m_value);
    }

    @Override
    public String toString() {
      return "PermissionLevel[" + m_value + "]";
    }
  }
}
