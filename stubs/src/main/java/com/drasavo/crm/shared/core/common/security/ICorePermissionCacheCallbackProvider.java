// Stand-in for the host platform's ICorePermissionCacheCallbackProvider: what a permission cache asks of its owner (key normalizing, building a user's permissions, telling clients, the storage).
package com.drasavo.crm.shared.core.common.security;

import java.io.Serializable;

public interface ICorePermissionCacheCallbackProvider extends Serializable {

  /** The cache key of the user id. */
  String normalize(String userId);

  /** The permissions of the user (by normalized key), null if they cannot be built. */
  CorePermissionCollection create(String baseKey);

  /** Tells the clients of the users that their permissions changed. */
  void notifyUsers(String... users);

  /** The storage of the cache. */
  ICorePermissionCacheImpl createCacheInternal();
}
