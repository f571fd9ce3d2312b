// Stand-in for the host platform's ICorePermissionCacheImpl: the storage of a permission cache (normalized user id to permissions).
package com.drasavo.crm.shared.core.common.security;

public interface ICorePermissionCacheImpl {

  CorePermissionCollection get(String key);

  void put(String key, CorePermissionCollection permissions);

  void remove(String key);
}
