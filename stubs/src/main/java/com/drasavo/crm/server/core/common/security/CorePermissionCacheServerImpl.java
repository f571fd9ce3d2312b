// Stand-in for the host platform's CorePermissionCacheServerImpl: the server's storage of the permission cache, a map guarded by the locking strategy.
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.common.cache.TransactionalCacheServerLockingStrategy;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheImpl;

import java.util.HashMap;
import java.util.Map;

public class CorePermissionCacheServerImpl implements ICorePermissionCacheImpl {
  private final TransactionalCacheServerLockingStrategy m_locking;
  private final Map<String, CorePermissionCollection> m_map = new HashMap<String, CorePermissionCollection>();

  public CorePermissionCacheServerImpl(TransactionalCacheServerLockingStrategy locking) {
    m_locking = locking;
  }

  @Override
  public CorePermissionCollection get(String key) {
    m_locking.readLock().lock();
    try {
      return m_map.get(key);
    }
    finally {
      m_locking.readLock().unlock();
    }
  }

  @Override
  public void put(String key, CorePermissionCollection permissions) {
    m_locking.writeLock().lock();
    try {
      m_map.put(key, permissions);
    }
    finally {
      m_locking.writeLock().unlock();
    }
  }

  @Override
  public void remove(String key) {
    m_locking.writeLock().lock();
    try {
      m_map.remove(key);
    }
    finally {
      m_locking.writeLock().unlock();
    }
  }
}
