// Stand-in for the host platform's PartitionedCachesLock: the one lock all partitioned caches (code types, data models) share.
package com.drasavo.crm.shared.core.common.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PartitionedCachesLock {
  public static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();

  private PartitionedCachesLock() {
  }
}
