// Stand-in for the host platform's CorePermissionCache: the permissions of each user, built on first use through the callback provider and kept until cleared.
package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;

public class CorePermissionCache implements Serializable {
  private static final long serialVersionUID = 1L;

  private final ICorePermissionCacheCallbackProvider m_callbackProvider;
  private final transient ICorePermissionCacheImpl m_cache;

  public CorePermissionCache(ICorePermissionCacheCallbackProvider callbackProvider) {
    m_callbackProvider = callbackProvider;
    m_cache = callbackProvider.createCacheInternal();
  }

  /**
   * The permissions of the user, built when not cached yet (null if they cannot be built; then nothing is cached).
   */
  public CorePermissionCollection get(String userId) {
    String key = m_callbackProvider.normalize(userId);
    if (key == null) {
      return null;
    }
    CorePermissionCollection permissions = m_cache.get(key);
    if (permissions == null) {
      permissions = m_callbackProvider.create(key);
      if (permissions != null) {
        m_cache.put(key, permissions);
      }
    }
    return permissions;
  }

  /**
   * Forgets the permissions of the users (read again on next use) and tells their clients.
   */
  public void clear(String... userIds) {
    for (String userId : userIds) {
      String key = m_callbackProvider.normalize(userId);
      if (key != null) {
        m_cache.remove(key);
      }
    }
    m_callbackProvider.notifyUsers(userIds);
  }
}
