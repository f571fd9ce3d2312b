// Stand-in for the host platform's TransactionalCacheServerLockingStrategy: guards a server cache with a read-write lock (readers share it, writers hold it alone).
package com.drasavo.crm.server.core.common.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TransactionalCacheServerLockingStrategy {
  private final ReentrantReadWriteLock m_lock;

  public TransactionalCacheServerLockingStrategy(ReentrantReadWriteLock lock) {
    m_lock = lock;
  }

  public Lock readLock() {
    return m_lock.readLock();
  }

  public Lock writeLock() {
    return m_lock.writeLock();
  }
}
