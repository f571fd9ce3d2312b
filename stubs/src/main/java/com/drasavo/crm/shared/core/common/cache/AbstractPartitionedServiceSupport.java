// Stand-in for the host platform's support of a partitioned item service: holds the service's cache (made at construction) and answers items of the current partition.
package com.drasavo.crm.shared.core.common.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.drasavo.crm.shared.core.PartitionUid;

public abstract class AbstractPartitionedServiceSupport<T> {
  private final IPartitionedCache<T> m_cache;

  protected AbstractPartitionedServiceSupport(ReentrantReadWriteLock cacheLock) {
    m_cache = createCache(getCallbackProvider(), cacheLock);
  }

  protected abstract IPartitionedCache<T> createCache(IPartitionedCacheCallbackProvider<T> callbackProvider, ReentrantReadWriteLock cacheLock);

  /**
   * Makes the items the cache misses (the service the support belongs to).
   */
  protected abstract IPartitionedCacheCallbackProvider<T> getCallbackProvider();

  public IPartitionedCache<T> getCacheInternal() {
    return m_cache;
  }

  public <I extends T> I getItem(Class<I> itemClass) {
    return itemClass.cast(m_cache.get(itemClass, PartitionUid.get()));
  }

  public PartitionedCacheKey<T> findOwnerKey(PartitionedCacheKey<T> key) {
    return m_cache.findOwnerKey(key);
  }

  public void remove(Class<?> itemClass) {
    m_cache.remove(itemClass);
  }
}
