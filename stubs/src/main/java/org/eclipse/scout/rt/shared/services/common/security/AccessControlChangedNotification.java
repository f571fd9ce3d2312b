// Stand-in for the framework's AccessControlChangedNotification: tells a client that its permissions changed (null: reload them).
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permissions;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class AccessControlChangedNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final Permissions m_permissions;

  public AccessControlChangedNotification(Permissions permissions) {
    m_permissions = permissions;
  }

  public Permissions getPermissions() {
    return m_permissions;
  }
}
